/*
 * A minimal continuation contract: its only member returns the coroutine context.
 */
package app.coroutines.context;

/**
 * A continuation: it runs in a context.
 */
public interface ContinuationLike {
    CoroutineContextType getContext();
}
