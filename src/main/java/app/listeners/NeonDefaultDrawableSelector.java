/*
 * Applies a picked list item to one part of the clock being edited in CustomDefaultNeonActivity.
 * Each item is a Token. Its value is both stored in the activity's matching default field and
 * passed to its clockView, so the kept choice and the preview stay in step.
 */
package app.listeners;

import app.clock.adapters.ItemClickListener;
import app.values.Token;
import clockwidget.digitalclock.clocklockscreen.activities.CustomDefaultNeonActivity;

import java.util.ArrayList;
import java.util.List;

public final class NeonDefaultDrawableSelector implements ItemClickListener {
    public final CustomDefaultNeonActivity activity;
    public final List items;
    public final int kind;

    public NeonDefaultDrawableSelector(CustomDefaultNeonActivity customDefaultNeonActivity, ArrayList arrayList, int kind) {
        super();
        activity = customDefaultNeonActivity;
        items = arrayList;
        this.kind = kind;
    }

    // kind selects which clock part takes the picked drawable: 0 hour, 1 minute, 2 second, else dial
    @Override
    public final void onItemClick(int pos) {
        switch (kind) {
            case 0:
                // pos must be a valid index into items, and items must hold Token objects;
                // otherwise get or the cast throws before anything is changed.
                activity.defaultHourHand = ((Token)items.get(pos)).value;
                activity.clockView.setNewHourHandDrawable(((Token)items.get(pos)).value);
                return;
            case 1:
                activity.defaultMinuteHand = ((Token)items.get(pos)).value;
                activity.clockView.setNewMinuteHandDrawable(((Token)items.get(pos)).value);
                return;
            case 2:
                activity.defaultSecondHand = ((Token)items.get(pos)).value;
                activity.clockView.setNewSecondHandDrawable(((Token)items.get(pos)).value);
                return;
            default:
                // Any kind other than 0 to 2, negative ones included, lands here.
                activity.defaultDial = ((Token)items.get(pos)).value;
                activity.clockView.setNewDialDrawable(((Token)items.get(pos)).value);
                return;
        }
    }
}
