/*
 * Single-method listener; implementers receive the newly selected index on each change.
 */
package app.widget;

/**
 * Told when the selected index changes.
 */
public interface IndexListener {
    void onIndexChanged(int index);
}
