/*
 * Holds one eagerly created shared instance of a class with no state.
 */
package app.functions;

/**
 * Renders lambdas as text; one shared instance.
 */
public final class LambdaRenderer {
    public static final LambdaRenderer INSTANCE = new LambdaRenderer();
}
