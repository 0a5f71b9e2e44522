/*
 * Dispatches one View click to a screen-specific action chosen by kind, and casts target to the
 * type that kind expects. The preference toggle writes through the store's editor and commits
 * before it updates the switch image. The photo clock screens hand their choice to the next screen
 * through FullScreenContentCallback's static fields. The default clock screens pass theirs as
 * Intent extras to PreviewActivity. Any kind that no case matches, including 5, falls into the
 * CustomDefaultNeonActivity branch.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import clockwidget.digitalclock.clocklockscreen.activities.BackgroundActivity;
import clockwidget.digitalclock.clocklockscreen.activities.CustomActivity;
import clockwidget.digitalclock.clocklockscreen.activities.CustomDefaultActivity;
import clockwidget.digitalclock.clocklockscreen.activities.CustomDefaultNeonActivity;
import clockwidget.digitalclock.clocklockscreen.activities.CustomNeonActivity;
import clockwidget.digitalclock.clocklockscreen.activities.PreviewActivity;
import clockwidget.digitalclock.clocklockscreen.activities.PreviewCustomActivity;
import clockwidget.digitalclock.clocklockscreen.activities.PreviewNeonCustomActivity;

import app.callbacks.FullScreenContentCallback;

import prefs.PreferenceStore;

/**
 * Click handler by kind; target must be the matching type. 0 an AlertController button: its dialog
 * is dismissed through the controller's handler. 2 BackgroundActivity's switch image toggles
 * "isEnabled". 3 CustomActivity and 6 CustomNeonActivity publish their choice in
 * FullScreenContentCallback and open the photo clock preview; 4 CustomDefaultActivity and 5
 * CustomDefaultNeonActivity open PreviewActivity with the chosen dial and hands.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The branch casts this object and acts on it; its runtime type must match kind, or onClick
     * throws ClassCastException.
     */
    public final Object target;

    public ActivityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // MessageHandler dismisses the dialog carried in a what-1 message
                AlertController controller = (AlertController) target;
                // obtainMessage binds the message to dialogHandler, so sendToTarget queues it on
                // that handler rather than dismissing inline.
                controller.dialogHandler.obtainMessage(1, controller.dialog).sendToTarget();
                return;
            }
            case 2: {
                BackgroundActivity activity = (BackgroundActivity) target;
                PreferenceStore store = activity.settings;
                // The new value inverts the stored one, so a stored true becomes false and each
                // click flips the switch.
                boolean enabled = !store.isEnabled();
                store.editor.putBoolean("isEnabled", enabled);
                // commit writes the change before returning, unlike apply, so the image below
                // reflects a value already saved.
                store.editor.commit();
                // The drawable is chosen from the new value, which keeps the switch image in step
                // with the stored setting.
                activity.switchImage.setImageResource(enabled ? 2131231230 : 2131231229);
                return;
            }
            case 3: {
                CustomActivity activity = (CustomActivity) target;
                // Publishing comes before startActivity so that the preview screen finds this
                // screen's current hands and dial in the statics.
                publish(activity.hourHandRes, activity.minuteHandRes, activity.secondHandRes, activity.defaultDialRes);
                activity.startActivity(new Intent(activity, PreviewCustomActivity.class));
                return;
            }
            case 6: {
                CustomNeonActivity activity = (CustomNeonActivity) target;
                publish(activity.hourHandRes, activity.minuteHandRes, activity.secondHandRes, activity.dialRes);
                activity.startActivity(new Intent(activity, PreviewNeonCustomActivity.class));
                return;
            }
            case 4: {
                CustomDefaultActivity activity = (CustomDefaultActivity) target;
                // preview takes the dial before the hands, so the arguments follow its parameter
                // order, not the field order of the activity.
                activity.startActivity(preview(activity, activity.dialRes, activity.hourHandRes, activity.minuteHandRes, activity.secondHandRes));
                return;
            }
            // Every kind not handled above lands here, so target must be a
            // CustomDefaultNeonActivity for kind 5 and for any unlisted kind.
            default: {
                CustomDefaultNeonActivity activity = (CustomDefaultNeonActivity) target;
                activity.startActivity(preview(activity, activity.defaultDial, activity.defaultHourHand, activity.defaultMinuteHand, activity.defaultSecondHand));
            }
        }
    }

    // The photo clock previews read hands and dial overlay from FullScreenContentCallback (the
    // photo is already in FullScreenContentCallback.photoDial)
    private static void publish(int hour, int minute, int second, int dial) {
        // These statics are shared by every screen, so each publish overwrites the previous choice
        // completely.
        FullScreenContentCallback.hourHandId = hour;
        FullScreenContentCallback.minuteHandId = minute;
        FullScreenContentCallback.secondHandId = second;
        FullScreenContentCallback.dialId = dial;
    }

    /**
     * Builds the PreviewActivity intent with the dial under "position" and the hands under "hr",
     * "min" and "sec"; the caller starts it.
     */
    private static Intent preview(BaseActivity activity, int dial, int hour, int minute, int second) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra("position", dial);
        intent.putExtra("hr", hour);
        intent.putExtra("min", minute);
        intent.putExtra("sec", second);
        return intent;
    }
}
