// Stand-in for the null checks the SDK's bundled Kotlin runtime provides.
package com.google.android.gms.internal.ads;

public final class RD {
    public static void c(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Checks a value an expression returned. */
    public static void e(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Checks a parameter declared non-null. */
    public static void f(Object value, String parameter) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + parameter);
        }
    }
}
