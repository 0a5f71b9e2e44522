package app.viewcompat;

import android.view.View;

public final class ThemeColors {
    /**
     * The view's resolved layout direction, which drawables it hosts should follow.
     */
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
