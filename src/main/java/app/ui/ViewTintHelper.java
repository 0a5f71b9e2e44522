/*
 * Reads the background tint and tint mode from a view's AttributeSet and default style. It applies
 * whichever of the two is present and leaves the view's current values for any that are missing.
 */
package app.ui;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

/**
 * Applies the background tint and tint mode given in a view's attributes.
 */
public class ViewTintHelper {
    /** android:backgroundTint, android:backgroundTintMode (ascending ids). */
    private static final int[] TINT_ATTRS = {android.R.attr.backgroundTint, android.R.attr.backgroundTintMode};
    public final View view;

    public ViewTintHelper(View view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        // Indices 0 and 1 below follow the order of TINT_ATTRS.
        TypedArray a = view.getContext().obtainStyledAttributes(attributeSet, TINT_ATTRS, defStyleAttr, 0);
        if (a.hasValue(0)) {
            view.setBackgroundTintList(a.getColorStateList(0));
        }
        if (a.hasValue(1)) {
            // The -1 default is not a value the parser maps, so an unrecognised mode keeps the
            // view's present one.
            view.setBackgroundTintMode(TintModeParser.parseTintMode(a.getInt(1, -1), view.getBackgroundTintMode()));
        }
        a.recycle();
    }
}
