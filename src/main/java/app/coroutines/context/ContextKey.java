/*
 * ContextImpl compares keys by reference, so lookups must use this shared INSTANCE.
 */
package app.coroutines.context;

/**
 * Key of a context element; INSTANCE is the interceptor's key.
 */
public final class ContextKey {
    public static final ContextKey INSTANCE = new ContextKey();
}
