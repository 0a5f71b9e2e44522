package app.clock.adapters;

import android.view.View;
import android.widget.ImageView;

import k0.e0_2;

public final class PreviewViewHolder extends e0_2 {
    public ImageView preview;

    /**
     * preview stays null until PreviewAdapter.g assigns it after construction.
     */
    public PreviewViewHolder(View view) {
        super(view);
    }
}
