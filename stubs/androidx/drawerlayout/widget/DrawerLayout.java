package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for DrawerLayout: the content plus a drawer, the child with layout_gravity "start". The
 * drawer starts closed (hidden); a touch that starts within EDGE dp of the start edge opens it, and
 * closeDrawers() hides it again.
 */
public class DrawerLayout extends FrameLayout {
    private static final int EDGE = 20;
    private View drawer;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only a start-gravity child becomes the drawer. AndroidX also accepts end, left and
            // right drawers.
            if ((((LayoutParams) child.getLayoutParams()).gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.START) {
                this.drawer = child;
                child.setVisibility(GONE);
            }
        }
    }

    public void closeDrawers() {
        if (this.drawer != null) {
            this.drawer.setVisibility(GONE);
        }
    }

    /** A down event at the start edge opens the closed drawer and keeps the gesture from the content. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.drawer == null || this.drawer.getVisibility() == VISIBLE || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        float edge = EDGE * getResources().getDisplayMetrics().density;
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        if (rtl ? event.getX() < getWidth() - edge : event.getX() > edge) {
            return false;
        }
        // A bare down event opens the drawer here. AndroidX needs a drag from the edge and slides
        // the drawer out.
        this.drawer.setVisibility(VISIBLE);
        return true;
    }
}
