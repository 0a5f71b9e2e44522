/*
 * A one-method hook that issues a request over an already connected client.
 */
package app.api;

import app.client.BaseClient;

/**
 * Sends one request through a connected client; obj receives the answer.
 */
public interface RemoteCall {
    void sendAppSetRequest(BaseClient client, Object obj);
}
