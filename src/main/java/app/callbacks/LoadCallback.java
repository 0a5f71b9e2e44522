package app.callbacks;

import app.ads.LoadFailure;

import ads.AdState;
import com.google.android.gms.internal.ads.lB;
import com.google.android.gms.internal.ads.q5;

/**
 * The language screen's full-screen ad callback: a loaded ad is kept in AdState.interstitial for the next screens
 * to show, and a failure leaves none.
 */
public final class LoadCallback extends lB {
    @Override
    public void c(Object ad) {
        AdState.interstitial = (q5) ad;
    }

    @Override
    public void b(LoadFailure failure) {
        AdState.interstitial = null;
    }
}
