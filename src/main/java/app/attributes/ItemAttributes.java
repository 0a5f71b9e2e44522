/*
 * An interface for reading an item's size and enabled flag from an untyped object.
 */
package app.attributes;

/**
 * Reads the size and enabled state of an item.
 */
public interface ItemAttributes {
    int getSize(Object item);

    boolean isEnabled(Object item);
}
