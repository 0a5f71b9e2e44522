/*
 * Has no state, so one shared INSTANCE serves every caller, and its dispose does nothing.
 */
package app.jobs;

/**
 * Stands where a disposed Notifier was; disposing it again has nothing left to cancel.
 */
public final class CompletedState implements Notifier {
    public static final CompletedState INSTANCE = new CompletedState();

    @Override
    public void dispose() {
    }
}
