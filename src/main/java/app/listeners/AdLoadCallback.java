package app.listeners;

import app.ads.LoadFailure;

import clockwidget.digitalclock.clocklockscreen.activities.SplashScreenActivity;

import com.google.android.gms.internal.ads.lB;
import com.google.android.gms.internal.ads.q5;

public final class AdLoadCallback extends lB {
    public final SplashScreenActivity activity;

    public AdLoadCallback(SplashScreenActivity activity) {
        super();
        this.activity = activity;
    }


    /**
     * On success the result is kept as a q5 and adLoaded is set.
     */
    @Override
    public final void c(Object object) {
        activity.ad = (q5)object;
        activity.adLoaded = true;
    }

    /**
     * On failure only the flag is cleared, and any ad already stored stays.
     */
    @Override
    public final void b(LoadFailure loadFailure) {
        activity.adLoaded = false;
    }
}
