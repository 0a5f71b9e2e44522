/*
 * Caches the thumbnail, background layout and lock icon of one analog clock row for ClockAdapter.
 * A tap anywhere on the row goes to a ClickDispatcher built from this holder, the code 7 and the
 * adapter.
 */
package app.clock.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ClickDispatcher;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for ClockAdapter style 0; ClockAdapter.onBindViewHolder fills its three views.
 */
public final class AnalogClockViewHolder extends RecyclerView.ViewHolder {
    public final ClockAdapter adapter;
    public final ConstraintLayout itemLayout;
    public final ImageView lockIcon;
    public final ImageView thumbnail;

    public AnalogClockViewHolder(ClockAdapter clockAdapter, View view) {
        super(view);
        this.adapter = clockAdapter;
        // Each view is looked up once per inflated row. If the row layout lacks one of these ids,
        // the field stays null and binding the row fails.
        this.thumbnail = (ImageView) view.findViewById(2131296512);
        this.itemLayout = (ConstraintLayout) view.findViewById(2131296565);
        this.lockIcon = (ImageView) view.findViewById(2131296564);
        view.setOnClickListener(new ClickDispatcher(this, 7, clockAdapter));
    }
}
