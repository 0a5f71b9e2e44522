package app.coroutines.context;

/**
 * A coroutine context: a set of elements looked up by key.
 */
public interface CoroutineContextType {
    /**
     * The element stored under key, or null.
     */
    ContextElement get(ContextKey key);
}
