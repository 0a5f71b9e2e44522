/*
 * isConsumed reads the held WindowInsets directly, so it reflects that exact object.
 */
package app.viewcompat;

import android.view.WindowInsets;

/**
 * Holds the platform insets a WindowInsetsCompat wraps.
 */
public final class InsetsHolder {
    public final WindowInsets insets;

    public InsetsHolder(WindowInsets insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }
}
