/*
 * Forwards a banner load failure unchanged to the AdLoadCallback given at construction. callback
 * must be non-null, because onAdFailedToLoad calls it without a check.
 */
package app.adevents;

import app.adapter.ContextHolder;
import app.ads.AdLoadCallback;
import app.ads.LoadFailure;

/**
 * The banner's event listener (kind 0, owned by the ContextHolder that holds the banner): passes
 * a load failure on to the banner's load callback.
 */
public final class AdListenerAdapter {
    public final ContextHolder owner;
    public final int kind;
    public final AdLoadCallback callback;

    public AdListenerAdapter(ContextHolder owner, int kind, AdLoadCallback callback) {
        this.owner = owner;
        this.kind = kind;
        this.callback = callback;
    }

    public void onAdFailedToLoad(LoadFailure failure) {
        callback.onAdFailedToLoad(failure);
    }
}
