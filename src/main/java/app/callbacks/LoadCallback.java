/*
 * Stores a successfully loaded ad in the shared AdState.interstitial and clears it on failure, so
 * a failed load also drops any ad kept from an earlier load.
 */
package app.callbacks;

import app.ads.LoadFailure;

import ads.AdState;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The language screen's full-screen ad callback: a loaded ad is kept in AdState.interstitial for
 * the next screens to show, and a failure leaves none.
 */
public final class LoadCallback extends AdLoadCallback {
    @Override
    public void onAdLoaded(Object ad) {
        AdState.interstitial = (InterstitialAd) ad;
    }

    @Override
    public void onAdFailedToLoad(LoadFailure failure) {
        AdState.interstitial = null;
    }
}
