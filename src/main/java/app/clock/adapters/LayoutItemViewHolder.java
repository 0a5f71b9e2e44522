package app.clock.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import k0.e0_2;

public final class LayoutItemViewHolder extends e0_2 {
    public ImageView icon;
    public LinearLayout container;

    /**
     * Both views stay null until LayoutAdapter.g assigns them.
     */
    public LayoutItemViewHolder(View view) {
        super(view);
    }
}
