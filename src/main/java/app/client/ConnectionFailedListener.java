/*
 * A callback that receives the ConnectionOutcome of a connection attempt.
 */
package app.client;

import app.common.ConnectionOutcome;

/**
 * Told the outcome of a connection attempt.
 */
public interface ConnectionFailedListener {
    void onResult(ConnectionOutcome outcome);
}
