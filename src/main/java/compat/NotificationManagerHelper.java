/*
 * Looks up the system NotificationManager once, at construction. The static side-channel manager
 * is shared by the whole process, and lock guards it.
 */
package compat;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Posts and cancels notifications through the platform NotificationManager. Side-channel
 * notifications go to the one shared SideChannelManager, created under lock.
 */
public final class NotificationManagerHelper {
    public static final Object lock = new Object();
    public static SideChannelManager sideChannelManager;

    public final Context context;
    public final NotificationManager manager;

    public NotificationManagerHelper(Context context) {
        this.context = context;
        // The cast relies on NOTIFICATION_SERVICE returning a NotificationManager.
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
