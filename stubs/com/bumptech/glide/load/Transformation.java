package com.bumptech.glide.load;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for Glide's transformation: turns a loaded image into the one shown.
 */
public interface Transformation {
    /**
     * Glide's version takes a Resource plus the target width and height.
     */
    Drawable transform(Context context, Drawable drawable);
}
