/*
 * A static helper that returns the PackageManager of the app that context belongs to.
 */
package app.packages;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageUtils {
    /**
     * The package manager of context's app.
     */
    public static PackageManager forContext(Context context) {
        return context.getPackageManager();
    }
}
