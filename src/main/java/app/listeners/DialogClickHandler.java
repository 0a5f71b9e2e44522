/*
 * Routes one dialog button or item click by kind, and target's type depends on kind: 0 a
 * ThemeClickListener whose activity stores a theme flag, 1 an AtomicInteger that records the
 * clicked index, 2 a PendingAction to run, and any other kind a DialogHost whose context opens a
 * fixed help page.
 */
package app.listeners;

import android.content.DialogInterface;
import android.net.Uri;

import app.core.AppServices;
import prefs.PreferenceStore;
import app.util.DialogHost;
import app.util.LinkOpener;
import app.util.PendingAction;

import java.util.concurrent.atomic.AtomicInteger;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogClickHandler(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            // Theme choice: item 0 stores false, item 1 stores true, then the activity is rebuilt
            if (which == 0) {
                ThemeClickListener listener = (ThemeClickListener)target;
                PreferenceStore store = listener.activity.preferenceStore;
                store.editor.putBoolean("theme", false);
                // The value is committed before recreate(), so the rebuilt activity reads the new
                // theme value.
                store.editor.commit();
                listener.activity.recreate();
                return;
            }
            // Any index other than 0 or 1 is ignored, leaving the stored theme and the activity
            // untouched.
            if (which != 1) return;
            ThemeClickListener listener2 = (ThemeClickListener)target;
            PreferenceStore store2 = listener2.activity.preferenceStore;

            store2.editor.putBoolean("theme", true);
            store2.editor.commit();
            listener2.activity.recreate();
            return;
        }
        if (kind == 1) {
            ((AtomicInteger) target).set(which);
        } else if (kind == 2) {
            ((PendingAction) target).execute();
        } else {
            LinkOpener linkOpener = AppServices.instance.linkOpener;
            LinkOpener.open(((DialogHost) target).context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
        }
    }

}
