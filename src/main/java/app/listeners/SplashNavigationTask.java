package app.listeners;

import android.content.Intent;

import clockwidget.digitalclock.clocklockscreen.activities.LanguageActivity;
import clockwidget.digitalclock.clocklockscreen.activities.SplashScreenActivity;

/**
 * holder.n must be a SplashScreenActivity, since every use casts it.
 */
public final class SplashNavigationTask extends com.bumptech.glide.c_2 {
    public final androidx.activity.j_2 holder;

    public SplashNavigationTask(androidx.activity.j_2 activityHolder) {
        super();
        holder = activityHolder;
    }


    // Drops the stored ad and moves on from the splash screen to the language screen
    @Override
    public final void j() {
        ((SplashScreenActivity)holder.n).ad = null;
        ((SplashScreenActivity)holder.n).startActivity(new Intent(((SplashScreenActivity) holder.n), LanguageActivity.class));
        ((SplashScreenActivity)holder.n).finish();
    }
}
