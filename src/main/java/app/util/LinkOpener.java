/*
 * If no installed app handles ACTION_VIEW for the uri, startActivity throws
 * ActivityNotFoundException, and nothing here catches it.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class LinkOpener {
    /**
     * Opens uri in the app that views it; a new task, since context may not be an activity.
     */
    public static void open(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
