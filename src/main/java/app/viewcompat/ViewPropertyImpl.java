/*
 * Subclass of ViewPropertyCompat that only adds the kind number; the other four values go
 * unchanged to the base constructor.
 */
package app.viewcompat;

/**
 * A per-view property picked by kind: 0 screen-reader focusable, 1 pane title, 2 state
 * description, any other kind accessibility heading.
 */
public final class ViewPropertyImpl extends ViewPropertyCompat {
    public final int kind;

    public ViewPropertyImpl(int kind, int tagKey, Class valueType, int notifyFlag, int minSdk) {
        super(tagKey, valueType, notifyFlag, minSdk);
        this.kind = kind;
    }
}
