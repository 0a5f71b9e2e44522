/*
 * An abstract continuation that keeps the completion it resumes and leaves context and
 * releaseIntercepted to subclasses. toString names the runtime class, giving "Continuation at"
 * followed by the subclass name.
 */
package app.coroutines;

import app.coroutines.context.ContinuationLike;

/**
 * A continuation that resumes completion when done.
 */
public abstract class BaseContinuation implements ContinuationLike {
    public final ContinuationLike completion;

    public BaseContinuation(ContinuationLike completion) {
        this.completion = completion;
    }

    /**
     * Frees the continuation this one was intercepted into, once it is no longer needed.
     */
    public abstract void releaseIntercepted();

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
