/*
 * A static pass-through with no version check; View.getLayoutDirection needs API 17.
 */
package app.viewcompat;

import android.view.View;

public final class LayoutDirectionCompat {
    /**
     * The view's resolved layout direction: 0 left to right, 1 right to left.
     */
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
