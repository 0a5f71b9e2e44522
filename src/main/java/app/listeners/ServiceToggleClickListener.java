/*
 * Toggles one of three background services from SpeakingClockActivity: kind 0
 * DetectionServiceForeground, 1 ShakeDetectService, any other DetectionServiceForeground3. Each
 * click asks the activity whether that service is running, then starts or stops it and swaps the
 * matching icon. The icon therefore follows the action taken rather than any later service state.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import clockwidget.digitalclock.clocklockscreen.ShakeDetectService;
import clockwidget.digitalclock.clocklockscreen.activities.SpeakingClockActivity;
import clockwidget.digitalclock.clocklockscreen.detect.DetectionServiceForeground;
import clockwidget.digitalclock.clocklockscreen.detect.DetectionServiceForeground3;

public final class ServiceToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final SpeakingClockActivity activity;

    public ServiceToggleClickListener(SpeakingClockActivity speakingClockActivity, int kind) {
        super();
        this.kind = kind;
        activity = speakingClockActivity;
    }

    // Starts the matching service if it is not running, otherwise stops it, and updates its switch image
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                int i = SpeakingClockActivity.NONE;
                // The running check decides the direction, so repeated clicks alternate between
                // start and stop as long as the service actually starts and stops. The icon is set
                // before the intent is sent.
                if (!activity.isServiceRunning(DetectionServiceForeground.class)) {
                    activity.detectorIcon.setImageResource(2131231230);
                    activity.startService(new Intent(activity, DetectionServiceForeground.class));
                    return;
                }
                // The stopped image is the same resource for all three icons, as is the started
                // image.
                activity.detectorIcon.setImageResource(2131231229);
                activity.stopService(new Intent(activity, DetectionServiceForeground.class));
                return;
            }
            case 1: {
                int i = SpeakingClockActivity.NONE;
                if (!activity.isServiceRunning(ShakeDetectService.class)) {
                    activity.shakeIcon.setImageResource(2131231230);
                    activity.startService(new Intent(activity, ShakeDetectService.class));
                    return;
                }
                activity.shakeIcon.setImageResource(2131231229);
                activity.stopService(new Intent(activity, ShakeDetectService.class));
                return;
            }
            // Kind values other than 0 and 1, negatives included, reach this audioIcon branch.
            default: {
                int i = SpeakingClockActivity.NONE;
                if (!activity.isServiceRunning(DetectionServiceForeground3.class)) {
                    activity.audioIcon.setImageResource(2131231230);
                    activity.startService(new Intent(activity, DetectionServiceForeground3.class));
                    return;
                }
                activity.audioIcon.setImageResource(2131231229);
                activity.stopService(new Intent(activity, DetectionServiceForeground3.class));
            }
        }
    }
}
