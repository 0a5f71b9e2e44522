/*
 * Handles a click in a chooser dialog by closing that dialog and opening one of four clock
 * customization screens through MainActivity.openWithAdOnce. The type fixed at construction picks
 * the screen, so one instance is built per choice, each holding the same dialog and activity.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import clockwidget.digitalclock.clocklockscreen.activities.CustomActivity;
import clockwidget.digitalclock.clocklockscreen.activities.CustomDefaultActivity;
import clockwidget.digitalclock.clocklockscreen.activities.CustomDefaultNeonActivity;
import clockwidget.digitalclock.clocklockscreen.activities.CustomNeonActivity;
import clockwidget.digitalclock.clocklockscreen.activities.MainActivity;

public final class ActivityChooserClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final MainActivity activity;
    public final int type;

    public ActivityChooserClickListener(MainActivity activity, AlertDialog dialog, int type) {
        this.type = type;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = activity;
        Dialog d = dialog;
        // type 0 opens CustomActivity, 1 CustomDefaultActivity, 2 CustomNeonActivity, and any
        // other value, negatives included, CustomDefaultNeonActivity; each branch dismisses the
        // dialog before starting the screen.
        switch (type) {
            case 0:
                d.dismiss();
                mainActivity.openWithAdOnce(CustomActivity.class);
                return;
            case 1:
                d.dismiss();
                mainActivity.openWithAdOnce(CustomDefaultActivity.class);
                return;
            case 2:
                d.dismiss();
                mainActivity.openWithAdOnce(CustomNeonActivity.class);
                return;
            default: {
                d.dismiss();
                mainActivity.openWithAdOnce(CustomDefaultNeonActivity.class);
            }
        }
    }
}
