/*
 * Holds only the Context reference; it opens no preference file itself.
 */
package settings;

import android.content.Context;

/**
 * Holds the context whose preference files a screen writes.
 */
public final class PreferenceEditor {
    public final Context context;

    public PreferenceEditor(Context context) {
        this.context = context;
    }
}
