/*
 * A continuation wrapper whose state changes atomically through the static STATE updater. The
 * updater needs a volatile Object field named "state", and renaming that field makes newUpdater
 * throw when the class initialises. The context always comes from the delegate.
 */
package app.dispatch;

import app.coroutines.context.ContinuationLike;
import app.coroutines.context.CoroutineContextType;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A dispatched continuation: state holds its pending result (or ResultState.BUSY while changing)
 * and it runs in its delegate's context.
 */
public class ResultBox implements ContinuationLike {
    public static final AtomicReferenceFieldUpdater<ResultBox, Object> STATE = AtomicReferenceFieldUpdater.newUpdater(ResultBox.class, Object.class, "state");
    public final ContinuationLike delegate;
    public volatile Object state;

    public ResultBox(ContinuationLike delegate) {
        this.delegate = delegate;
    }

    @Override
    public CoroutineContextType getContext() {
        return delegate.getContext();
    }
}
