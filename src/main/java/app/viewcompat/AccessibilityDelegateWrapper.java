/*
 * bridge is created during field initialisation, before original is assigned. That order works
 * because bridge reads wrapper.original only when a callback runs.
 */
package app.viewcompat;

import android.view.View;

/**
 * Wraps a view's accessibility delegate (a plain one when the view had none); bridge is what gets
 * installed on the view, and it forwards to the wrapped delegate.
 */
public final class AccessibilityDelegateWrapper {
    public final View.AccessibilityDelegate original;
    public final CompatAccessibilityDelegate bridge = new CompatAccessibilityDelegate(this);

    public AccessibilityDelegateWrapper() {
        this(new View.AccessibilityDelegate());
    }

    public AccessibilityDelegateWrapper(View.AccessibilityDelegate original) {
        this.original = original;
    }
}
