/*
 * Direct call to Drawable.setLayoutDirection; it returns true when the change alters the
 * drawable's appearance and needs a redraw.
 */
package drawablecompat;

import android.graphics.drawable.Drawable;

public final class DrawableCompat {
    /**
     * Sets the direction (0 ltr, 1 rtl) the drawable lays itself out in.
     */
    public static boolean setLayoutDirection(Drawable drawable, int direction) {
        return drawable.setLayoutDirection(direction);
    }
}
