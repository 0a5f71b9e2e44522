/*
 * Static pass-throughs for the state description; both need API 30, and neither checks the version
 * here.
 */
package app.viewcompat;

import android.view.View;

/**
 * The state description accessors (API 30) behind ViewPropertyImpl kind 2.
 */
public final class ViewLabelHelper {
    public static CharSequence getStateDescription(View view) {
        return view.getStateDescription();
    }

    public static void setStateDescription(View view, CharSequence text) {
        view.setStateDescription(text);
    }
}
