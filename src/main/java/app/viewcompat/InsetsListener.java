/*
 * A one-method callback that takes and returns the compat wrapper rather than raw WindowInsets.
 */
package app.viewcompat;

import android.view.View;

/**
 * Receives the window insets dispatched to a view and returns the insets left for its children.
 */
public interface InsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
