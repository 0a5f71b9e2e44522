package styleable;

/**
 * Attribute arrays that dialogs read by index.
 */
public final class AttrStyleables {
    /**
     * AlertController's attributes: 0 dialog layout, 1 button icon size, 2 button panel side
     * layout, 3 multi-choice item layout, 4 list layout, 5 list item layout, 6 show title,
     * 7 single-choice item layout. Only the first has a resource attribute (the framework's
     * layout); a 0 id never matches, so the others read their defaults.
     */
    public static final int[] alertDialog = {android.R.attr.layout, 0, 0, 0, 0, 0, 0, 0};
}
