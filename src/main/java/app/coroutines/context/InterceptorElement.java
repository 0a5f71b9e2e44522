package app.coroutines.context;

/**
 * The context element that intercepts continuations, stored under ContextKey.INSTANCE.
 */
public interface InterceptorElement extends ContextElement {
}
