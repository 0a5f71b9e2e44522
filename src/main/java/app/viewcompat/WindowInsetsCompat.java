/*
 * Wraps platform WindowInsets in an InsetsHolder and forwards reads to it; equality and hash both
 * look only at the held insets, so the two stay consistent.
 */
package app.viewcompat;

import android.view.WindowInsets;

import java.util.Objects;

/**
 * Window insets; two wrappers are equal when they hold equal platform insets.
 */
public final class WindowInsetsCompat {
    public final InsetsHolder impl;

    public WindowInsetsCompat(WindowInsets insets) {
        this.impl = new InsetsHolder(insets);
    }

    public int getSystemWindowInsetTop() {
        return impl.insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals counts two wrappers of null insets as equal, and any other object, null
        // included, as unequal.
        return other instanceof WindowInsetsCompat && Objects.equals(impl.insets, ((WindowInsetsCompat) other).impl.insets);
    }

    @Override
    public int hashCode() {
        // Null insets hash to 0.
        return Objects.hashCode(impl.insets);
    }
}
