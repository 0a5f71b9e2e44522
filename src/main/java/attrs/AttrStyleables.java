package attrs;

/**
 * Attribute arrays, in ascending id order, that helpers read by index.
 */
public final class AttrStyleables {
    /** 0 thumb, 1 tickMark, 2 tickMarkTint, 3 tickMarkTintMode. */
    public static final int[] seekBarAttrs = {android.R.attr.thumb, android.R.attr.tickMark, android.R.attr.tickMarkTint, android.R.attr.tickMarkTintMode};
}
