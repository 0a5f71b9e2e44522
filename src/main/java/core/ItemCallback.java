/*
 * Adds nothing to UnlockableRowHandler; the constructor passes kind and activity straight through.
 */
package core;

import app.adapter.UnlockableRowHandler;

/**
 * BackgroundActivity's row handler (kind 10); the behaviour is UnlockableRowHandler's.
 */
public final class ItemCallback extends UnlockableRowHandler {
    public ItemCallback(int kind, Object activity) {
        super(kind, activity);
    }
}
