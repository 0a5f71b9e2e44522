/*
 * A static lookup from integer attribute values to PorterDuff modes. Only six values are
 * recognised: for example 14 yields MULTIPLY, while 7 or -1 return fallback unchanged, so a caller
 * can keep its current mode.
 */
package app.ui;

import android.graphics.PorterDuff;

public final class TintModeParser {
    /**
     * Maps a tintMode attribute value to its mode; an unknown value keeps fallback.
     */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode fallback) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return fallback;
        }
    }
}
