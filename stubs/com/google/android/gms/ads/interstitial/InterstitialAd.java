// Stand-in for the mobile ads SDK's interstitial ad. No ad server is reachable, so a load always
// fails and no instance is ever handed out.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ads.LoadFailure;
import com.google.android.gms.ads.AdLoadCallback;

import app.callbacks.FullScreenContentCallback;

import request.AdRequestConfig;

public class InterstitialAd {
    public FullScreenContentCallback dismissCallback;

    /** Reports "no fill" to callback on the main looper. */
    public static void load(Context context, String adUnitId, AdRequestConfig request, AdLoadCallback callback) {
        fail(callback);
    }

    public static void fail(AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadFailure(3, "No fill.")));
    }

    /**
     * There is nothing to draw, so the ad counts as shown and dismissed at once: the callback set
     * by then hears that it was shown and dismissed on the main looper.
     */
    public void show(Activity activity) {
        // Nothing is displayed here; the SDK presents the ad and reports dismissal only once the
        // user closes it.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (dismissCallback != null) {
                dismissCallback.onAdShowedFullScreenContent();
                dismissCallback.onAdDismissedFullScreenContent();
            }
        });
    }

    /**
     * The SDK names this setFullScreenContentCallback.
     */
    public void setDismissCallback(FullScreenContentCallback callback) {
        dismissCallback = callback;
    }
}
