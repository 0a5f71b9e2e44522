/*
 * Serializable, immutable holder for a single int value.
 */
package app.values;

import java.io.Serializable;

public final class Token implements Serializable {
    public final int value;

    public Token(int value) { this.value = value; }
}
