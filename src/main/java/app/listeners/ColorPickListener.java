/*
 * Applies a tapped picker row to the photo clock editor. The adapter reports a row index, and
 * onItemClick reads that row's Token from items. It writes the value to the CustomActivity field
 * that kind picks and then passes the same value to clockView, so the field and the preview always
 * change together.
 */
package app.listeners;

import app.clock.adapters.ItemClickListener;
import app.values.Token;
import clockwidget.digitalclock.clocklockscreen.activities.CustomActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker row of the photo clock editor: the picked Token goes to the activity's field and its
 * clock view, so the stored choice and the preview match.
 */
public final class ColorPickListener implements ItemClickListener {
    public final CustomActivity activity;
    /**
     * Rows must be in the order the adapter shows them, because pos indexes this list unchanged.
     */
    public final List items;
    public final int kind;

    public ColorPickListener(CustomActivity customActivity, ArrayList arrayList, int kind) {
        activity = customActivity;
        items = arrayList;
        this.kind = kind;
    }

    // kind selects the clock part: 0 hour, 1 minute, 2 second, else dial
    @Override
    public final void onItemClick(int pos) {
        // pos must be a valid index into items; a value such as -1 throws before anything is
        // written.
        int value = ((Token) items.get(pos)).value;
        switch (kind) {
            case 0:
                activity.hourHandRes = value;
                activity.clockView.setNewHourHandDrawable(value);
                return;
            case 1:
                activity.minuteHandRes = value;
                activity.clockView.setNewMinuteHandDrawable(value);
                return;
            case 2:
                activity.secondHandRes = value;
                activity.clockView.setNewSecondHandDrawable(value);
                return;
            // Every kind other than 0 to 2, such as 3, updates the dial.
            default:
                // The dial is an overlay drawn over the photo
                activity.defaultDialRes = value;
                activity.clockView.setNewDialDrawable2(value);
        }
    }
}
