package compat;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ServiceInfo;

import java.util.concurrent.Executor;

/**
 * Puts the app's services in the foreground with a service type, as API 34 and later require, and
 * binds services through an executor.
 */
public final class ForegroundServiceCompat {

    /**
     * The shake service, under its notification id 3.
     */
    public static void startForeground(Service service, Notification notification) {
        service.startForeground(3, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
    }

    public static void startDetection(Service service, int id, Notification notification) {
        service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
    }

    public static void startDetection2(Service service, Notification notification) {
        service.startForeground(12, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
    }

    public static void startDetection3(Service service, Notification notification) {
        service.startForeground(13, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
    }

    public static boolean bindService(int flags, Context context, Intent intent, ServiceConnection connection, Executor executor) {
        return context.bindService(intent, flags, executor, connection);
    }
}
