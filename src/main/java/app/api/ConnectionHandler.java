package app.api;

/**
 * Follows a service connection: refresh when it is (re)connected, setPosition with the cause
 * when it is suspended.
 */
public interface ConnectionHandler {
    void refresh();

    void setPosition(int position);
}
