/*
 * A finished utterance and a failed one take the same path. The UI-thread block reads the screen's
 * running flag, restarts DetectionServiceForeground2 if the screen had stopped it, then finishes.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.UtteranceProgressListener;

import clockwidget.digitalclock.clocklockscreen.activities.ClapAlertActivity;
import clockwidget.digitalclock.clocklockscreen.activities.SpeakerActivity;
import clockwidget.digitalclock.clocklockscreen.detect.DetectionServiceForeground2;

/**
 * Ends a speaking screen (kind 0 ClapAlertActivity, 1 SpeakerActivity) once the time is spoken or
 * speaking fails: the unlock speaker service, if the screen stopped it, starts again and the screen
 * finishes. TTS calls back on its own thread, so the work runs on the UI thread.
 */
public final class UtteranceListener extends UtteranceProgressListener {
    public final Activity activity;
    public final int kind;

    public UtteranceListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onStart(String utteranceId) {
    }

    @Override
    public final void onDone(String utteranceId) {
        activity.runOnUiThread(() -> {
            // kind 0 reads ClapAlertActivity.detectionRunning; any other kind casts to
            // SpeakerActivity, so the activity must match kind.
            boolean stopped = kind == 0 ? ((ClapAlertActivity) activity).detectionRunning : ((SpeakerActivity) activity).serviceRunning;
            if (stopped) {
                // startForegroundService needs API 26 or later, and the started service must then
                // call startForeground promptly.
                activity.startForegroundService(new Intent(activity, DetectionServiceForeground2.class));
            }
            activity.finish();
        });
    }

    @Override
    public final void onError(String utteranceId) {
        // Failure ends the screen exactly as success does, so the screen never waits for speech
        // that will not come.
        onDone(utteranceId);
    }
}
