/*
 * Holds a client's service object; getService returns it as is, including null before connection.
 */
package app.client;

/**
 * A client of a remote service; service is the connected interface, null until connected.
 */
public abstract class BaseClient {
    public Object service;

    public Object getService() {
        return service;
    }
}
