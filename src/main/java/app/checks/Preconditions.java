/*
 * A static null check that returns its argument unchanged, so it can wrap an expression inline.
 */
package app.checks;

public final class Preconditions {
    /**
     * Returns obj, or throws NullPointerException when it is null.
     */
    public static <T> T checkNotNull(T obj) {
        if (obj == null) {
            throw new NullPointerException("null reference");
        }
        return obj;
    }
}
