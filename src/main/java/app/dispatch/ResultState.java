/*
 * A single-value enum used as a sentinel and compared by identity.
 */
package app.dispatch;

/**
 * Marker states of a ResultBox; BUSY while its state is being changed.
 */
public enum ResultState {
    BUSY
}
