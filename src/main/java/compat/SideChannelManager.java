/*
 * The handler is bound to the main looper, so tasks sent from any thread are delivered there one
 * at a time, in order.
 */
package compat;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Delivers queued side-channel notifications on the main thread: message 0 carries a
 * SideChannelTask, whose notification is posted with its package name as tag and id 0.
 */
public final class SideChannelManager {
    public final Handler handler;

    public SideChannelManager(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.handler = new Handler(Looper.getMainLooper(), message -> {
            // Other message codes return false, so the Handler falls through to its own
            // handleMessage.
            if (message.what != 0) {
                return false;
            }
            SideChannelTask task = (SideChannelTask) message.obj;
            // Same tag and id for a package, so a newer task replaces that package's earlier
            // notification.
            manager.notify(task.packageName, 0, task.notification);
            return true;
        });
    }
}
