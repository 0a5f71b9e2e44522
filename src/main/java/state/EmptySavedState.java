package state;

/**
 * The saved state with no super state: AbsSavedState.EMPTY_STATE.
 */
public final class EmptySavedState extends AbsSavedState {
}
