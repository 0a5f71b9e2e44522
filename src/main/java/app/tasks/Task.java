/*
 * A single-method callback that holds work to run after the SDK starts.
 */
package app.tasks;

/**
 * Work run once the ads SDK has started.
 */
public interface Task {
    void run();
}
