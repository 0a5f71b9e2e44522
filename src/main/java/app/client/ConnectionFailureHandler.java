/*
 * A one-method callback that receives a failed attempt's ConnectionOutcome.
 */
package app.client;

import app.common.ConnectionOutcome;

public interface ConnectionFailureHandler {
    void onFailure(ConnectionOutcome outcome);
}
