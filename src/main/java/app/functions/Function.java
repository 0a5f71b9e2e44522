/*
 * An interface for function objects that report their parameter count through getArity.
 */
package app.functions;

/**
 * A function object that reports how many arguments it takes.
 */
public interface Function {
    int getArity();
}
