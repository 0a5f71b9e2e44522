/*
 * A shared marker continuation whose getContext always throws IllegalStateException, so asking a
 * released continuation for its context fails at once.
 */
package app.coroutines;

import app.coroutines.context.ContinuationLike;
import app.coroutines.context.CoroutineContextType;

/**
 * Marks a released intercepted continuation; it has no context.
 */
public final class CompletedContinuation implements ContinuationLike {
    public static final CompletedContinuation INSTANCE = new CompletedContinuation();

    @Override
    public CoroutineContextType getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }
}
