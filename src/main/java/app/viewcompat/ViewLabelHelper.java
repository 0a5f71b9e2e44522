package app.viewcompat;

import android.view.View;

/**
 * The state description accessors (API 30) behind ViewPropertyImpl kind 2.
 */
public final class ViewLabelHelper {
    public static CharSequence readLabel(View view) {
        return view.getStateDescription();
    }

    public static void writeLabel(View view, CharSequence text) {
        view.setStateDescription(text);
    }
}
