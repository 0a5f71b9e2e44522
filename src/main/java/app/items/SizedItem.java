/*
 * An immutable pair of a size and an enabled flag, both fixed at construction.
 */
package app.items;

/**
 * An item with a size and an enabled flag.
 */
public final class SizedItem {
    public final int size;
    public final boolean enabled;

    public SizedItem(int size, boolean enabled) {
        this.size = size;
        this.enabled = enabled;
    }
}
