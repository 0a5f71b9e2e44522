/*
 * Continuation base that reports an arity of 2 through Function. When it has no completion,
 * toString renders the class's first generic interface and strips the 21-character
 * "kotlin.jvm.functions." prefix; otherwise it falls back to the superclass rendering.
 */
package app.coroutines;

import app.coroutines.context.ContinuationLike;

import app.functions.Function;
import app.functions.LambdaRenderer;

import kotlin.jvm.internal.Intrinsics;

public abstract class ArityContinuation
	extends ContinuationImpl
	implements Function {
	public final int arity = 2;

	public ArityContinuation(ContinuationLike completion) {
		super(completion);
	}

	@Override
	public final int getArity() {
		return arity;
	}

	@Override
	public final String toString() {
		if (completion != null) {
			return super.toString();
		}

		LambdaRenderer.INSTANCE.getClass();
		String rendered = getClass().getGenericInterfaces()[0].toString();
		if (rendered.startsWith("kotlin.jvm.functions.")) {
			rendered = rendered.substring(21);
		}
		Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(this)");
		return rendered;
	}
}
