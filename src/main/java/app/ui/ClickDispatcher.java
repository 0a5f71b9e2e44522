/*
 * One listener class serves many taps. Each instance gets a code and reads source and target as
 * the types that code expects, so a mismatched pair fails with ClassCastException at tap time. Row
 * codes read the holder's adapter position when tapped, not at bind time, so they follow rows that
 * moved. They pass that position to the handler kept in the adapter's source field.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import app.adapter.ContextHolder;
import app.adapter.UnlockableRowHandler;
import app.adapter.WidgetStyleProvider;
import app.clock.adapters.ClockAdapter;
import app.clock.adapters.ItemClickListener;
import app.clock.adapters.WallAdapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Routes a tap by code. Rows (source = their holder) hand their adapter position on: 7 analog and
 * 10 digital to the ClockAdapter's ContextHolder, 8 animal and 11 neon to its WidgetStyleProvider,
 * 12 screen saver to its UnlockableRowHandler, 13 a background to the WallAdapter's UnlockableRowHandler and
 * 9 a picker row to its ItemClickListener. 2 and 4 (target = the unlock dialog) are cancel
 * buttons and dismiss it.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * For row codes this is a ViewHolder; the dismiss branch never reads it.
     */
    public final Object source;
    public final int code;
    public final Object target;

    public ClickDispatcher(Object source, int code, Object target) {
        this.source = source;
        this.code = code;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 7:
            case 10:
                ((ContextHolder) ((ClockAdapter) target).source).onClockSelected(((RecyclerView.ViewHolder) source).getAdapterPosition());
                return;
            case 8:
            case 11:
                ((WidgetStyleProvider) ((ClockAdapter) target).source).onClockSelected(((RecyclerView.ViewHolder) source).getAdapterPosition());
                return;
            case 12:
                ((UnlockableRowHandler) ((ClockAdapter) target).source).onClockSelected(((RecyclerView.ViewHolder) source).getAdapterPosition());
                return;
            case 13:
                ((WallAdapter) target).source.onClockSelected(((RecyclerView.ViewHolder) source).getAdapterPosition());
                return;
            case 9:
                ((ItemClickListener) target).onItemClick(((RecyclerView.ViewHolder) source).getAdapterPosition());
                return;
            // Every code not listed above, not only 2 and 4, takes this branch and needs a Dialog
            // as target.
            default:
                ((Dialog) target).dismiss();
        }
    }
}
