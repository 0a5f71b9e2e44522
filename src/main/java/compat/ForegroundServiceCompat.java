/*
 * Each helper calls Service.startForeground with an id fixed per service, except startDetection,
 * which takes the id from its caller. The ids keep the services' ongoing notifications apart: 3,
 * 12 and 13 here.
 */
package compat;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

/**
 * Puts the app's services in the foreground without a service type, which the manifest (target SDK
 * 33) lets API 34 and later accept, and binds services through an executor.
 */
public final class ForegroundServiceCompat {

    /**
     * The shake service, under its notification id 3.
     */
    public static void startForeground(Service service, Notification notification) {
        service.startForeground(3, notification);
    }

    public static void startDetection(Service service, int id, Notification notification) {
        service.startForeground(id, notification);
    }

    public static void startDetection2(Service service, Notification notification) {
        service.startForeground(12, notification);
    }

    public static void startDetection3(Service service, Notification notification) {
        service.startForeground(13, notification);
    }

    public static boolean bindService(int flags, Context context, Intent intent, ServiceConnection connection, Executor executor) {
        // The argument order differs from the platform's: flags come first here, while
        // Context.bindService takes intent, flags, executor, connection in that order.
        return context.bindService(intent, flags, executor, connection);
    }
}
