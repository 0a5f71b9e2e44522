/*
 * A single-method callback that a dialog button runs.
 */
package app.util;

/**
 * An action run when its dialog button is pressed.
 */
public interface PendingAction {
    void execute();
}
