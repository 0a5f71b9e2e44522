/*
 * Gives two static entry points that both pass the permission array and request code straight to
 * Activity.requestPermissions; request only forwards to requestPermissions, so either name makes
 * the same call.
 */
package activityutils;

import android.app.Activity;

/**
 * Asks for runtime permissions; the answer comes to the activity's onRequestPermissionsResult.
 */
public final class PermissionRequester {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static void request(Activity activity, String[] permissions, int requestCode) {
        requestPermissions(activity, permissions, requestCode);
    }
}
