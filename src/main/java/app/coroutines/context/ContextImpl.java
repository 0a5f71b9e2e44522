/*
 * Finds an element by walking the chain. A node answers when the key matches by identity and the
 * node holds an element; otherwise the search moves to left. The search ends in null when left is
 * null. A node with a null element never answers, even for its own key.
 */
package app.coroutines.context;

import app.coroutines.context.ContextElement;
import app.coroutines.context.ContextKey;
import app.coroutines.context.CoroutineContextType;

/**
 * A coroutine context built as a chain: element under key, then the rest in left. All nulls make
 * the empty context.
 */
public final class ContextImpl implements CoroutineContextType {
    public final CoroutineContextType left;
    public final ContextKey key;
    public final ContextElement element;

    public ContextImpl(CoroutineContextType left, ContextKey key, ContextElement element) {
        this.left = left;
        this.key = key;
        this.element = element;
    }

    @Override
    public ContextElement get(ContextKey key) {
        // Keys compare by reference, so only the same ContextKey object matches.
        if (key == this.key && element != null) {
            return element;
        }
        return left != null ? left.get(key) : null;
    }
}
