/*
 * A Dialog subclass that passes its theme to the framework constructor and exposes its window
 * through getDelegate, so callers can request window features before setting content.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * A dialog whose window features are requested through getDelegate.
 */
public class AppDialog extends Dialog {
    public AppDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The dialog's window, which takes requestFeature before content is set.
     */
    public Window getDelegate() {
        return getWindow();
    }
}
