// Stand-in for the mobile ads SDK's app-open ad, a full-screen ad like InterstitialAd. Its load always fails.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import app.ads.LoadRequest;
import app.callbacks.LoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The SDK's AppOpenAd does not extend InterstitialAd.
 */
public final class AppOpenAd extends InterstitialAd {
    /** Reports "no fill" to callback on the main looper. */
    public static void load(Context context, String adUnitId, LoadRequest request, LoadCallback callback) {
        fail(callback);
    }
}
