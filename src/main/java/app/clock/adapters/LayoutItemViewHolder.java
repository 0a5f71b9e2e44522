/*
 * Bare holder for a row with an icon and a container; this class never sets its two public views
 * itself.
 */
package app.clock.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public LinearLayout container;

    /**
     * Both views stay null until LayoutAdapter.onCreateViewHolder assigns them.
     */
    public LayoutItemViewHolder(View view) {
        super(view);
    }
}
