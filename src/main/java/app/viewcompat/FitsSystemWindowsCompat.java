/*
 * A static pass-through to View.getFitsSystemWindows, with no version check or added logic.
 */
package app.viewcompat;

import android.view.View;

public final class FitsSystemWindowsCompat {
    /**
     * True when the view lays itself out to fit the system windows.
     */
    public static boolean getFitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }
}
