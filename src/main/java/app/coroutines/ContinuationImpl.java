/*
 * Continuation that carries a coroutine context, taken from the completion when none is passed,
 * and caches an intercepted continuation. releaseIntercepted acts only when the cached
 * continuation is a different object. It then waits until that continuation's ResultBox state
 * leaves BUSY, disposes any notifier held by a PendingNode state, and finally sets the field to
 * CompletedContinuation.INSTANCE.
 */
package app.coroutines;

import app.coroutines.context.ContextElement;
import app.coroutines.context.ContextKey;
import app.coroutines.context.ContinuationLike;
import app.coroutines.context.CoroutineContextType;
import app.coroutines.context.InterceptorElement;

import app.jobs.CompletedState;
import app.jobs.Notifier;
import app.jobs.PendingNode;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch.ResultBox;
import app.dispatch.ResultState;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ContinuationImpl extends BaseContinuation
{
	public transient ContinuationLike intercepted;

	public final CoroutineContextType context;

	public ContinuationImpl(ContinuationLike completion, CoroutineContextType context)
	{
		super(completion);
		this.context = context;
	}

	public ContinuationImpl(ContinuationLike completion)
	{
		// A null completion gives a null context, which makes getContext throw at its null check.
		this(completion,completion!=null ? completion.getContext() : null);
	}

	@Override
	public final CoroutineContextType getContext()
	{
		CoroutineContextType coroutineContextType = this.context;
		Intrinsics.checkNotNull(coroutineContextType);
		return coroutineContextType;
	}

	@Override
	public final void releaseIntercepted()
	{
		ResultBox resultBox;
		AtomicReferenceFieldUpdater updater;
		Object object;
		PendingNode pendingNode;
		ContinuationLike continuationLike = this.intercepted;
		if(continuationLike!=null&&continuationLike!=this)
		{
			CoroutineContextType coroutineContextType = this.getContext();
			Intrinsics.checkNotNull(coroutineContextType);
			// The context must hold an element under ContextKey.INSTANCE; the null check throws if
			// it is absent.
			ContextElement contextElement = coroutineContextType.get(ContextKey.INSTANCE);
			Intrinsics.checkNotNull(contextElement);
			InterceptorElement interceptorElement = (InterceptorElement)contextElement;
			// The cast requires the intercepted continuation to be a ResultBox; any other type
			// throws ClassCastException.
			resultBox = (ResultBox)continuationLike;
			// spin until the state is no longer busy
			do
			{
				updater = ResultBox.STATE;
			}
			while(updater.get(resultBox)==ResultState.BUSY);
			// The state is read again after the wait, and only a PendingNode state leads to
			// disposal.
			object = updater.get(resultBox);
			pendingNode = object instanceof PendingNode ? (PendingNode)object : null;
			if(pendingNode!=null)
			{
				AtomicReferenceFieldUpdater notifierUpdater = PendingNode.NOTIFIER;
				Notifier notifier = (Notifier)notifierUpdater.get(pendingNode);
				if(notifier!=null)
				{
					// The notifier is disposed before its slot is overwritten with
					// CompletedState.INSTANCE, using a plain set rather than a compare-and-set.
					notifier.dispose();
					notifierUpdater.set(pendingNode, CompletedState.INSTANCE);
				}
			}
		}
		// This runs even when nothing was intercepted or the field pointed at this object.
		this.intercepted = CompletedContinuation.INSTANCE;
	}
}
