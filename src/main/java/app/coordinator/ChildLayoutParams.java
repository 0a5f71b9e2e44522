/*
 * FrameLayout params with an extra behavior slot; the constructor sets only width and height, so
 * behavior starts null.
 */
package app.coordinator;

import android.widget.FrameLayout;

/**
 * Layout params of a coordinator child; behavior is the child's attached behavior, or null.
 */
public class ChildLayoutParams extends FrameLayout.LayoutParams {
    public Object behavior;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
