/*
 * Immutable holder for a single int offset.
 */
package app.values;

public final class Position {
    public final int offset;

    public Position(int offset) { this.offset = offset; }
}
