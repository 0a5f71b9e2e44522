/*
 * A two-method listener for a service connection's connect and suspend events.
 */
package app.api;

/**
 * Follows a service connection: onConnected when it is (re)connected, onConnectionSuspended with
 * the cause when it is suspended.
 */
public interface ConnectionHandler {
    void onConnected();

    void onConnectionSuspended(int cause);
}
