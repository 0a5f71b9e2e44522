/*
 * A single-method callback that may dismiss a view and reports whether it did.
 */
package app.dismiss;

import android.view.View;

/**
 * Dismisses a view; returns false when the view was left alone.
 */
public interface DismissCommand {
    boolean performDismiss(View view);
}
