/*
 * Single-method callback; implementers receive the index the selection returns to.
 */
package app.widget;

/**
 * Told when the selection goes back to an index.
 */
public interface IndexCallback {
    void onIndexReset(int index);
}
