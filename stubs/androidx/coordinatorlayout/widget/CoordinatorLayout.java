package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for CoordinatorLayout: a FrameLayout holding the window insets applied last (mLastInsets) and
 * whether it draws a status bar background for a top inset (mDrawStatusBarBackground).
 */
public class CoordinatorLayout extends FrameLayout {
    /**
     * Nothing here ever sets either field, whereas AndroidX updates both as window insets arrive.
     */
    public Object mLastInsets;
    public boolean mDrawStatusBarBackground;

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
