/*
 * Applies a picked Token from the list to one part of the clock in CustomNeonActivity. Its value
 * is saved in the activity's matching resource field and passed to clockView, so the preview
 * updates at once.
 */
package app.listeners;

import app.clock.adapters.ItemClickListener;
import app.values.Token;
import clockwidget.digitalclock.clocklockscreen.activities.CustomNeonActivity;

import java.util.ArrayList;
import java.util.List;

public final class NeonDrawableSelector implements ItemClickListener {
    public final CustomNeonActivity activity;
    public final List items;
    public final int kind;

    public NeonDrawableSelector(CustomNeonActivity customNeonActivity, ArrayList arrayList, int kind) {
        super();
        activity = customNeonActivity;
        items = arrayList;
        this.kind = kind;
    }

    // kind selects which clock part takes the picked drawable: 0 hour, 1 minute, 2 second, else dial
    @Override
    public final void onItemClick(int pos) {
        switch (kind) {
            case 0:
                // The field is set before the view, so both hold the same value. pos must index a
                // Token in items, or else get or the cast throws first.
                activity.hourHandRes = ((Token)items.get(pos)).value;
                activity.clockView.setNewHourHandDrawable(((Token)items.get(pos)).value);
                return;
            case 1:
                activity.minuteHandRes = ((Token)items.get(pos)).value;
                activity.clockView.setNewMinuteHandDrawable(((Token)items.get(pos)).value);
                return;
            case 2:
                activity.secondHandRes = ((Token)items.get(pos)).value;
                activity.clockView.setNewSecondHandDrawable(((Token)items.get(pos)).value);
                return;
            default:
                activity.dialRes = ((Token)items.get(pos)).value;
                // The dial goes through setNewDialDrawable2, unlike the three hands, and this
                // branch takes every kind above 2 or below 0.
                activity.clockView.setNewDialDrawable2(((Token)items.get(pos)).value);
                return;
        }
    }
}
