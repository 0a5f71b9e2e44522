package drawable;

import android.graphics.drawable.Drawable;

/**
 * Base type of drawables that draw a clock face themselves; the clock views test for it.
 */
public abstract class ClockDrawable extends Drawable {
}
