package app.listeners;

import android.content.Intent;

import clockwidget.digitalclock.clocklockscreen.activities.LanguageActivity;
import clockwidget.digitalclock.clocklockscreen.activities.SplashScreenActivity;

/**
 * holder.target must be a SplashScreenActivity, since every use casts it.
 */
public final class SplashNavigationTask extends app.callbacks.FullScreenContentCallback {
    public final DelayedStepTask holder;

    public SplashNavigationTask(DelayedStepTask activityHolder) {
        super();
        holder = activityHolder;
    }


    // Drops the stored ad and moves on from the splash screen to the language screen
    @Override
    public final void onAdDismissedFullScreenContent() {
        ((SplashScreenActivity)holder.target).ad = null;
        ((SplashScreenActivity)holder.target).startActivity(new Intent(((SplashScreenActivity) holder.target), LanguageActivity.class));
        ((SplashScreenActivity)holder.target).finish();
    }
}
