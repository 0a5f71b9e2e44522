/*
 * A Runnable that, when it runs, checks the activity's isActive flag first. Only if the flag is
 * set does it dismiss the dialog and start LandingActivity. Otherwise it does nothing, so the
 * dialog is left as it is.
 */
package tasks;

import android.app.ProgressDialog;
import android.content.Intent;

import clockwidget.digitalclock.clocklockscreen.activities.LandingActivity;
import clockwidget.digitalclock.clocklockscreen.activities.LanguageActivity;

/**
 * Runs after LanguageActivity's apply (kind 18, the only one): while the screen is still open, closes
 * the loading dialog and opens the home screen.
 */
public final class DismissTask implements Runnable {
    public final LanguageActivity activity;
    public final ProgressDialog dialog;

    public DismissTask(LanguageActivity activity, int kind, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // If the activity is no longer active, the dialog is not dismissed and no screen is
        // started.
        if (activity.isActive) {
            dialog.dismiss();
            activity.startActivity(new Intent(activity, LandingActivity.class));
        }
    }
}
