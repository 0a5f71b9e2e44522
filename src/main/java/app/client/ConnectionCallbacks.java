package app.client;

/**
 * Told when a client connects (refresh) or its connection is suspended (setPosition, with the cause).
 */
public interface ConnectionCallbacks {
    void refresh();

    void setPosition(int position);
}
