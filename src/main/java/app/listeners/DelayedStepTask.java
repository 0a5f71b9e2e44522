/*
 * Runs one deferred step chosen by kind against target, and target must be the activity that kind
 * casts to. It reads the target's state only when run, so flags set after it was created still
 * count. Kinds other than 12, 13 and 14 do nothing.
 */
package app.listeners;

import android.content.Intent;

import clockwidget.digitalclock.clocklockscreen.activities.ClapAlertActivity;
import clockwidget.digitalclock.clocklockscreen.activities.DigitalPreviewActivity;
import clockwidget.digitalclock.clocklockscreen.activities.LanguageActivity;
import clockwidget.digitalclock.clocklockscreen.activities.SplashScreenActivity;

/**
 * Delayed step by kind; target is the screen it acts on. 14: the splash's 10 s step shows a loaded
 * interstitial (leaving through SplashNavigationTask when it is dismissed), else opens
 * LanguageActivity and finishes. 13: closes DigitalPreviewActivity after apply. 12: ends
 * ClapAlertActivity when nothing is being spoken (TTS init failed or no voice).
 */
public final class DelayedStepTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedStepTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 14: {
                SplashScreenActivity splash = (SplashScreenActivity) target;
                // Both checks must pass, an existing ad that has finished loading; otherwise the
                // splash moves straight on without showing it.
                if (splash.adLoaded && splash.ad != null) {
                    splash.ad.setDismissCallback(new SplashNavigationTask(this));
                    splash.ad.show(splash);
                } else {
                    splash.startActivity(new Intent(splash, LanguageActivity.class));
                    splash.finish();
                }
                return;
            }
            case 13:
                ((DigitalPreviewActivity) target).finish();
                return;
            case 12: {
                ClapAlertActivity clap = (ClapAlertActivity) target;
                if (!clap.tts.isSpeaking()) {
                    // A null utterance id runs the same path as a finished utterance: the
                    // detection service restarts if the screen had it running, then the screen
                    // finishes.
                    new UtteranceListener(clap, 0).onDone(null);
                }
            }
        }
    }
}
