/*
 * An immutable holder of the source object an item was built from.
 */
package app.providers;

/**
 * An item a Provider built from its source.
 */
public final class ProvidedItem {
    public final Object source;

    public ProvidedItem(Object source) {
        this.source = source;
    }
}
