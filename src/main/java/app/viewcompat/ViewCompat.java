/*
 * Stateless static helpers over platform View calls. Version gates keep API-29 calls off older
 * devices, where getAccessibilityDelegate returns null and saveAttributeData does nothing.
 * setAccessibilityDelegate installs the wrapper's bridge rather than the wrapper, since only a
 * View.AccessibilityDelegate fits the platform slot.
 */
package app.viewcompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

/**
 * View helpers: accessibility delegate access, change notification and attribute inspection data.
 */
public final class ViewCompat {
    /**
     * The view's delegate, or null when it has none or the platform (below API 29) cannot tell.
     */
    public static View.AccessibilityDelegate getAccessibilityDelegate(View view) {
        // This returns the delegate as installed, so for a wrapped view it is the bridge, not the
        // wrapper's original.
        return Build.VERSION.SDK_INT >= 29 ? view.getAccessibilityDelegate() : null;
    }

    /**
     * Installs the wrapper's bridge, or clears the delegate for null.
     */
    public static void setAccessibilityDelegate(View view, AccessibilityDelegateWrapper wrapper) {
        view.setAccessibilityDelegate(wrapper == null ? null : wrapper.bridge);
    }

    /**
     * Tells accessibility services that the view changed; changeType is an
     * AccessibilityEvent.CONTENT_CHANGE_TYPE_* value.
     */
    public static void notifyChanged(View view, int changeType) {
        ViewParent parent = view.getParent();
        // A view with no parent, for example one not yet attached, sends no event.
        if (parent != null) {
            parent.notifySubtreeAccessibilityStateChanged(view, view, changeType);
        }
    }

    /**
     * Records the attributes the view was inflated with for layout inspection (API 29 and up).
     */
    public static void saveAttributeData(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray values, int defStyleAttr) {
        if (Build.VERSION.SDK_INT >= 29) {
            // defStyleRes is always passed as 0 here, so only defStyleAttr contributes style data.
            view.saveAttributeDataForStyleable(context, styleable, attrs, values, defStyleAttr, 0);
        }
    }
}
