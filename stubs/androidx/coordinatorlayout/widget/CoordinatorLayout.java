package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for CoordinatorLayout: a FrameLayout holding the window insets applied last (z) and
 * whether it draws a status bar background for a top inset (A).
 */
public class CoordinatorLayout extends FrameLayout {
    public Object z;
    public boolean A;

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
