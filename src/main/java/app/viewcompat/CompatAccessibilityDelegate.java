/*
 * Forwards four accessibility callbacks to the wrapper's original delegate, reading
 * wrapper.original on each call. Callbacks not overridden here, such as sendAccessibilityEvent or
 * getAccessibilityNodeProvider, keep View.AccessibilityDelegate's default behaviour and never
 * reach original.
 */
package app.viewcompat;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * The platform delegate installed for an AccessibilityDelegateWrapper; it forwards to the
 * wrapper's original delegate.
 */
public final class CompatAccessibilityDelegate extends View.AccessibilityDelegate {
    public final AccessibilityDelegateWrapper wrapper;

    public CompatAccessibilityDelegate(AccessibilityDelegateWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // host and info are passed through unchanged, and nothing is added before or after.
        wrapper.original.onInitializeAccessibilityNodeInfo(host, info);
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        wrapper.original.onInitializeAccessibilityEvent(host, event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        return wrapper.original.dispatchPopulateAccessibilityEvent(host, event);
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return wrapper.original.performAccessibilityAction(host, action, args);
    }
}
