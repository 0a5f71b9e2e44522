/*
 * Holds the views, buttons, text and list state of one alert dialog, along with layout resource
 * ids read once from the alertDialog styled attributes. The constructor also creates the dialog's
 * button MessageHandler and requests a window without a title. The two static helpers work on
 * views alone: one toggles scroll indicators, and the other picks a panel container and inflates
 * it when it is a stub.
 */
package app.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

public final class AlertController {
    public TextView titleView;
    public ImageView iconView;
    public View customPanel;
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
    public CharSequence title;
    public final Context context;
    public final AppDialog dialog;
    /**
     * Kind-0 MessageHandler that holds the dialog weakly. It binds to the Looper of the thread
     * running this constructor, so that thread must have one.
     */
    public final MessageHandler dialogHandler;
    public final Window window;
    public final int listLayoutResId;
    public final int itemLayoutResId;
    public final int multiChoiceLayoutResId;
    public final int layoutResId;
    public final boolean showTitle;
    public TextView messageView;
    public AlertController$RecycleListView listView;
    public ListAdapter listAdapter;
    public NestedScrollView scrollView;
    public final ActivityClickListener buttonHandler = new ActivityClickListener(0, this);
    public Drawable icon;
    public int checkedItem = 0;
    public int selectedIndex = -1;

    public AlertController(Context context, AppDialog dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        this.dialogHandler = new MessageHandler(dialog);
        // The getter indices below are positions in this styleable array. Any resource id the
        // theme leaves unset reads as 0.
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(null, styleable.AttrStyleables.alertDialog, 2130968622, 0);
        this.layoutResId = typedArrayObtainStyledAttributes.getResourceId(0, 0);
        typedArrayObtainStyledAttributes.getResourceId(2, 0);
        this.listLayoutResId = typedArrayObtainStyledAttributes.getResourceId(4, 0);
        typedArrayObtainStyledAttributes.getResourceId(5, 0);
        this.itemLayoutResId = typedArrayObtainStyledAttributes.getResourceId(7, 0);
        this.multiChoiceLayoutResId = typedArrayObtainStyledAttributes.getResourceId(3, 0);
        this.showTitle = typedArrayObtainStyledAttributes.getBoolean(6, true);
        typedArrayObtainStyledAttributes.getDimensionPixelSize(1, 0);
        typedArrayObtainStyledAttributes.recycle();
        // Window features must be requested before any content is added, so this is done at
        // construction.
        dialog.getDelegate().requestFeature(Window.FEATURE_NO_TITLE);
    }

    public static void updateScrollButtons(View view, View view2, View view3) {
        int i = View.INVISIBLE;
        if (view2 != null) {
            // An indicator shows only while view can still scroll that way: -1 is up and 1 is
            // down. INVISIBLE keeps the indicator's layout space, and a null indicator is skipped.
            view2.setVisibility(view.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (view3 != null) {
            // At the top of content taller than its viewport, direction -1 is false and direction
            // 1 is true, so view2 hides and view3 shows.
            if (view.canScrollVertically(1)) {
                i = View.VISIBLE;
            }
            view3.setVisibility(i);
        }
    }

    public static ViewGroup resolveViewGroup(View view, View view2) {
        ViewStub viewStub;
        // Prefers view. When view is null, view2 is returned instead, inflated first if it is a
        // ViewStub, and null comes back when both are null. A ViewStub can inflate only once, and
        // a result that is not a ViewGroup throws ClassCastException.
        if (view == null) {
            if (view2 instanceof ViewStub) {
                viewStub = (ViewStub) view2;
                return (ViewGroup) viewStub.inflate();
            }
            return (ViewGroup) view2;
        } else {
            if (view2 != null) {
                // view2 is detached from its parent so that only the chosen container stays in the
                // layout.
                ViewParent parent = view2.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view2);
                }
            }
            if (view instanceof ViewStub) {
                viewStub = (ViewStub) view;
                return (ViewGroup) viewStub.inflate();
            }
        }
        return (ViewGroup) view;
    }
}
