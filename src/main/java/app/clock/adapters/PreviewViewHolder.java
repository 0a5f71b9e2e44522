package app.clock.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class PreviewViewHolder extends RecyclerView.ViewHolder {
    public ImageView preview;

    /**
     * preview stays null until PreviewAdapter.onCreateViewHolder assigns it after construction.
     */
    public PreviewViewHolder(View view) {
        super(view);
    }
}
