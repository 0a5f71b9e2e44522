// Stand-in for the mobile ads SDK's ad load callback: told of a loaded ad or of a failure.
package com.google.android.gms.ads;

import app.ads.LoadFailure;

/**
 * Both methods are abstract here. The SDK's generic callback gives both empty bodies.
 */
public abstract class AdLoadCallback {
    /** The ad loaded. */
    public abstract void onAdLoaded(Object ad);

    /** The load failed. */
    public abstract void onAdFailedToLoad(LoadFailure failure);
}
