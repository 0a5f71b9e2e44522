/*
 * Caches the icon and lock views of a WallAdapter row and sends row taps to a ClickDispatcher
 * built from this holder, the code 13 and the adapter.
 */
package app.clock.adapters;

import android.view.View;
import android.widget.ImageView;

import app.ui.ClickDispatcher;

import androidx.recyclerview.widget.RecyclerView;

public final class WallViewHolder extends RecyclerView.ViewHolder {
    public final WallAdapter adapter;
    public final ImageView icon;
    public final ImageView lockIcon;

    public WallViewHolder(WallAdapter wallAdapter, View view) {
        super(view);
        this.adapter = wallAdapter;
        // The icon id differs from the clock rows' thumbnail id, so this holder needs the layout
        // WallAdapter inflates.
        this.icon = (ImageView) view.findViewById(2131296518);
        this.lockIcon = (ImageView) view.findViewById(2131296564);
        view.setOnClickListener(new ClickDispatcher(this, 13, wallAdapter));
    }
}
