/*
 * Creates its StateRegistry eagerly and keeps that same one for its lifetime.
 */
package state;

/**
 * Owns an activity's saved-state registry.
 */
public final class SavedStateController {
    public final StateRegistry registry = new StateRegistry();
}
