/*
 * A single-method supplier whose getPayload result is typed only as Object.
 */
package app.providers;

/**
 * Supplies a new item each time it is asked.
 */
public interface Provider {
    Object getPayload();
}
