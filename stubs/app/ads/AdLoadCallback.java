// Stand-in for the mobile ads SDK's banner load callback, built from a kind 19 ContextHolder; the
// stand-in banner never holds an ad, so it has nothing to do.
package app.ads;

import app.adapter.ContextHolder;

import com.google.android.gms.internal.ads.lB;

public final class AdLoadCallback extends lB {
    public AdLoadCallback(ContextHolder request) {
    }

    @Override
    public void c(Object ad) {
    }

    @Override
    public void b(LoadFailure failure) {
    }
}
