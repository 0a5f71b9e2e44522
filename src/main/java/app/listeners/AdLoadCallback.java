/*
 * Records the outcome of the interstitial load that AdDialogTask starts, writing straight into the
 * SplashScreenActivity's public ad and adLoaded fields.
 */
package app.listeners;

import app.ads.LoadFailure;

import clockwidget.digitalclock.clocklockscreen.activities.SplashScreenActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdLoadCallback extends com.google.android.gms.ads.AdLoadCallback {
    public final SplashScreenActivity activity;

    public AdLoadCallback(SplashScreenActivity activity) {
        super();
        this.activity = activity;
    }


    /**
     * On success the result is kept as a InterstitialAd and adLoaded is set.
     */
    @Override
    public final void onAdLoaded(Object object) {
        activity.ad = (InterstitialAd)object;
        activity.adLoaded = true;
    }

    @Override
    public final void onAdFailedToLoad(LoadFailure loadFailure) {
        // Failure only clears adLoaded; the ad field keeps whatever it held before.
        activity.adLoaded = false;
    }
}
