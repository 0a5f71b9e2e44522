/*
 * A base type that only keeps the Context its dialog actions run with.
 */
package app.util;

import android.content.Context;

/**
 * Hosts a dialog; context is used to act on its buttons.
 */
public class DialogHost {
    public final Context context;

    public DialogHost(Context context) {
        this.context = context;
    }
}
