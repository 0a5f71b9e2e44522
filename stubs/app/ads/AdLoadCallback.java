// Stand-in for the mobile ads SDK's banner request and load callback, built from a kind 19
// ContextHolder; it records whether the banner holds an ad.
package app.ads;

import app.adapter.ContextHolder;

import com.google.android.gms.internal.ads.lB;

public final class AdLoadCallback extends lB {
    public final ContextHolder request;
    public boolean loaded;

    public AdLoadCallback(ContextHolder request) {
        this.request = request;
    }

    @Override
    public void c(Object ad) {
        loaded = true;
    }

    @Override
    public void b(LoadFailure failure) {
        loaded = false;
    }
}
