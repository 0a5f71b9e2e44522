package app.viewcompat;

import android.view.View;

/**
 * The platform accessors (API 28) behind ViewPropertyImpl kinds 0, 1 and 3.
 */
public final class ViewStateHelper {
    public static Boolean readBoolean(View view) {
        return view.isScreenReaderFocusable();
    }

    public static void writeBoolean(View view, Boolean flag) {
        view.setScreenReaderFocusable(flag);
    }

    public static Boolean readBooleanFallback(View view) {
        return view.isAccessibilityHeading();
    }

    public static void writeBooleanFallback(View view, Boolean flag) {
        view.setAccessibilityHeading(flag);
    }

    public static CharSequence readCharSequence(View view) {
        return view.getAccessibilityPaneTitle();
    }

    public static void writeCharSequence(View view, CharSequence text) {
        view.setAccessibilityPaneTitle(text);
    }
}
