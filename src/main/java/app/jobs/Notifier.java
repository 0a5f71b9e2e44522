/*
 * A single cancellation method, and CompletedState is its no-op implementation.
 */
package app.jobs;

/**
 * A registered notification that can be cancelled.
 */
public interface Notifier {
    void dispose();
}
