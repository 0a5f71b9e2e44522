/*
 * A listener for a client's connect and suspend events, with the same shape as ConnectionHandler.
 */
package app.client;

/**
 * Told when a client connects (onConnected) or its connection is suspended (onConnectionSuspended,
 * with the cause).
 */
public interface ConnectionCallbacks {
    void onConnected();

    void onConnectionSuspended(int cause);
}
