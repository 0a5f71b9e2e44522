/*
 * Static pass-throughs that call the matching View methods with no version check, so they may only
 * run on API 28 or later, where those methods exist.
 */
package app.viewcompat;

import android.view.View;

/**
 * The platform accessors (API 28) behind ViewPropertyImpl kinds 0, 1 and 3.
 */
public final class ViewStateHelper {
    public static Boolean isScreenReaderFocusable(View view) {
        return view.isScreenReaderFocusable();
    }

    /**
     * The platform setter takes a primitive boolean, so the Boolean is unboxed and a null flag
     * throws NullPointerException; the same holds for setAccessibilityHeading.
     */
    public static void setScreenReaderFocusable(View view, Boolean flag) {
        view.setScreenReaderFocusable(flag);
    }

    public static Boolean isAccessibilityHeading(View view) {
        return view.isAccessibilityHeading();
    }

    public static void setAccessibilityHeading(View view, Boolean flag) {
        view.setAccessibilityHeading(flag);
    }

    public static CharSequence getAccessibilityPaneTitle(View view) {
        return view.getAccessibilityPaneTitle();
    }

    public static void setAccessibilityPaneTitle(View view, CharSequence text) {
        view.setAccessibilityPaneTitle(text);
    }
}
