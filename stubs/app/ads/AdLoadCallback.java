// Stand-in for the mobile ads SDK's banner load callback, built from a kind 19 ContextHolder; the
// stand-in banner never holds an ad, so it has nothing to do.
package app.ads;

import app.adapter.ContextHolder;


public final class AdLoadCallback extends com.google.android.gms.ads.AdLoadCallback {
    public AdLoadCallback(ContextHolder request) {
    }

    @Override
    public void onAdLoaded(Object ad) {
    }

    @Override
    public void onAdFailedToLoad(LoadFailure failure) {
    }
}
