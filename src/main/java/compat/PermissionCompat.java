/*
 * Checks against this process's own pid and uid, so the answer concerns the app itself; the result
 * is PERMISSION_GRANTED or PERMISSION_DENIED.
 */
package compat;

import android.content.Context;
import android.os.Process;

/**
 * Permission checks for the calling process.
 */
public final class PermissionCompat {
    public static final Object LOCK = new Object();

    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static int checkSelfPermission(Context context, String permission) {
        return checkPermission(context, permission);
    }
}
