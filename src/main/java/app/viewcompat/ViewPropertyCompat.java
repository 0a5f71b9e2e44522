/*
 * Reads and writes one per-view value, chosen by the ViewPropertyImpl kind: screen-reader
 * focusable, pane title, state description or heading. At or above minSdk both calls go straight
 * to ViewStateHelper or ViewLabelHelper. Below it, the value lives in a view tag under tagKey. A
 * write on the tag path first reads the current tag through getValue. Only on a real change does
 * it give the view an accessibility delegate, store the tag and call ViewCompat.notifyChanged with
 * notifyFlag. Each instance must be a ViewPropertyImpl, since both methods cast to it.
 */
package app.viewcompat;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

public abstract class ViewPropertyCompat {
    /**
     * View tag id used below minSdk. It must be a valid resource id, because View.setTag(int,
     * Object) rejects any other key.
     */
    public final int tagKey;
    /**
     * A stored tag is returned only if it is an instance of this class. A tag of any other type
     * reads as null.
     */
    public final Class valueType;
    /**
     * Passed to ViewCompat.notifyChanged after a stored value changes.
     */
    public final int notifyFlag;
    /**
     * Platform level from which the helper methods are used instead of the tag.
     */
    public final int minSdk;

    public ViewPropertyCompat(int tagKey, Class valueType, int notifyFlag, int minSdk) {
        this.tagKey = tagKey;
        this.valueType = valueType;
        this.notifyFlag = notifyFlag;
        this.minSdk = minSdk;
    }

    /**
     * Kind 0 reads through isScreenReaderFocusable, kind 1 through getAccessibilityPaneTitle,
     * kind 2 through ViewLabelHelper.getStateDescription, and any other kind through
     * isAccessibilityHeading.
     */
    public final Object getValue(View view) {
        // At or above minSdk the value is read through the helpers, and any tag is ignored.
        if (Build.VERSION.SDK_INT >= minSdk) {
            // Throws ClassCastException for any instance that is not a ViewPropertyImpl.
            ViewPropertyImpl viewPropertyImpl = (ViewPropertyImpl) this;
            int kind = viewPropertyImpl.kind;
            // Each outer case reaches exactly one helper. For example, kind 2 enters case 2,
            // misses the inner case 1 and reads the state description.
            switch (kind) {
                case 0:
                    switch (kind) {
                        case 0:
                            return ViewStateHelper.isScreenReaderFocusable(view);
                        default:
                            return ViewStateHelper.isAccessibilityHeading(view);
                    }
                case 1:
                    switch (kind) {
                        case 1:
                            return ViewStateHelper.getAccessibilityPaneTitle(view);
                        default:
                            return ViewLabelHelper.getStateDescription(view);
                    }
                case 2:
                    switch (kind) {
                        case 1:
                            return ViewStateHelper.getAccessibilityPaneTitle(view);
                        default:
                            return ViewLabelHelper.getStateDescription(view);
                    }
                default:
                    switch (kind) {
                        case 0:
                            return ViewStateHelper.isScreenReaderFocusable(view);
                        default:
                            return ViewStateHelper.isAccessibilityHeading(view);
                    }
            }
        }
        // Older platforms keep the value in a view tag
        Object tag = view.getTag(tagKey);
        // Example: a String tag on a Boolean property gives null, the same as no tag at all.
        if (valueType.isInstance(tag)) {
            return tag;
        }
        return null;
    }

    /**
     * obj must be a Boolean for kind 0 and kinds above 2, and a CharSequence for kinds 1 and 2, or
     * the cast throws.
     */
    public final void setValue(View view, Object obj) {
        // At or above minSdk the helpers take the value directly. No tag is written and
        // notifyChanged is not called.
        if (Build.VERSION.SDK_INT >= minSdk) {
            ViewPropertyImpl viewPropertyImpl = (ViewPropertyImpl) this;
            int kind = viewPropertyImpl.kind;
            switch (kind) {
                case 0: {
                    Boolean flag = (Boolean) obj;
                    switch (kind) {
                        case 0:
                            ViewStateHelper.setScreenReaderFocusable(view, flag);
                            return;
                        default:
                            ViewStateHelper.setAccessibilityHeading(view, flag);
                            return;
                    }
                }
                case 1: {
                    CharSequence text = (CharSequence) obj;
                    switch (kind) {
                        case 1:
                            ViewStateHelper.setAccessibilityPaneTitle(view, text);
                            return;
                        default:
                            ViewLabelHelper.setStateDescription(view, text);
                            return;
                    }
                }
                case 2: {
                    CharSequence text = (CharSequence) obj;
                    switch (kind) {
                        case 1:
                            ViewStateHelper.setAccessibilityPaneTitle(view, text);
                            return;
                        default:
                            ViewLabelHelper.setStateDescription(view, text);
                            return;
                    }
                }
                default: {
                    Boolean flag = (Boolean) obj;
                    switch (kind) {
                        case 0:
                            ViewStateHelper.setScreenReaderFocusable(view, flag);
                            return;
                        default:
                            ViewStateHelper.setAccessibilityHeading(view, flag);
                            return;
                    }
                }
            }
        } else {
            boolean changed;
            // Below minSdk, getValue returns the stored tag, or null if none of the right type
            // exists.
            Object value = getValue(view);
            ViewPropertyImpl viewPropertyImpl = (ViewPropertyImpl) this;
            int kind = viewPropertyImpl.kind;
            switch (kind) {
                case 0: {
                    Boolean oldFlag = (Boolean) value;
                    Boolean newFlag = (Boolean) obj;
                    switch (kind) {
                        case 0:
                            // null and false both count as unset, so only a switch between true
                            // and unset is a change. Example: null to FALSE is no change and
                            // nothing is stored, while null to TRUE is stored.
                            changed = (oldFlag == null || !oldFlag.booleanValue()) != (newFlag == null || !newFlag.booleanValue());
                            break;
                        default:
                            changed = (oldFlag == null || !oldFlag.booleanValue()) != (newFlag == null || !newFlag.booleanValue());
                            break;
                    }
                    break;
                }
                case 1: {
                    CharSequence oldText = (CharSequence) value;
                    CharSequence newText = (CharSequence) obj;
                    switch (kind) {
                        case 1:
                            // TextUtils.equals compares contents and treats two nulls as equal, so
                            // writing the same text again is skipped.
                            changed = !TextUtils.equals(oldText, newText);
                            break;
                        default:
                            changed = !TextUtils.equals(oldText, newText);
                            break;
                    }
                    break;
                }
                case 2: {
                    CharSequence oldText = (CharSequence) value;
                    CharSequence newText = (CharSequence) obj;
                    switch (kind) {
                        case 1:
                            changed = !TextUtils.equals(oldText, newText);
                            break;
                        default:
                            changed = !TextUtils.equals(oldText, newText);
                            break;
                    }
                    break;
                }
                default: {
                    Boolean oldFlag = (Boolean) value;
                    Boolean newFlag = (Boolean) obj;
                    switch (kind) {
                        case 0:
                            changed = (oldFlag == null || !oldFlag.booleanValue()) != (newFlag == null || !newFlag.booleanValue());
                            break;
                        default:
                            changed = (oldFlag == null || !oldFlag.booleanValue()) != (newFlag == null || !newFlag.booleanValue());
                            break;
                    }
                    break;
                }
            }
            // Only store and notify when the value actually changed
            if (changed) {
                AccessibilityDelegateWrapper instance;
                // Before tagging, the view gets an accessibility delegate. An existing
                // CompatAccessibilityDelegate's wrapper is reused, any other delegate is wrapped,
                // and a view with none gets a new wrapper.
                View.AccessibilityDelegate accessibilityDelegate = ViewCompat.getAccessibilityDelegate(view);
                if (accessibilityDelegate == null) {
                    instance = null;
                } else if (accessibilityDelegate instanceof CompatAccessibilityDelegate) {
                    instance = ((CompatAccessibilityDelegate) accessibilityDelegate).wrapper;
                } else {
                    instance = new AccessibilityDelegateWrapper(accessibilityDelegate);
                }
                if (instance == null) {
                    instance = new AccessibilityDelegateWrapper();
                }
                ViewCompat.setAccessibilityDelegate(view, instance);
                // The tag is stored only after the delegate is in place, and notifyFlag is then
                // passed to notifyChanged.
                view.setTag(tagKey, obj);
                ViewCompat.notifyChanged(view, notifyFlag);
            }
        }
    }
}
