/*
 * Holds one shared ContextImpl built from three nulls, plus a mutable current-context slot.
 */
package app.coroutines;

import app.coroutines.context.ContextImpl;

public abstract class CoroutineSingletons {
	public static final ContextImpl EMPTY = new ContextImpl(null, null, null);
	public static ContextImpl current;
}
