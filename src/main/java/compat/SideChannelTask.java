/*
 * Immutable pair handed to SideChannelManager as message.obj; the package name becomes the
 * notification tag.
 */
package compat;

import android.app.Notification;

/**
 * One notification waiting for side-channel delivery, with the package that posts it.
 */
public final class SideChannelTask {
    public final String packageName;
    public final Notification notification;

    public SideChannelTask(String packageName, Notification notification) {
        this.packageName = packageName;
        this.notification = notification;
    }
}
