package app.coroutines.context;

/**
 * One element of a coroutine context.
 */
public interface ContextElement {
}
