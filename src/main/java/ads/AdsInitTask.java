/*
 * A Runnable that starts the mobile ads SDK with its stored activity. When the SDK reports
 * completion, it stores the status in AdState.initStatus.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Started on a worker thread: kind 7 (a LanguageActivity) and kind 8 (a MainActivity) start the
 * ads SDK and publish its status in AdState.initStatus when it completes.
 */
public final class AdsInitTask implements Runnable {
    public final int kind;
    public final Object activity;

    public AdsInitTask(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // activity must be a Context, or the cast throws ClassCastException before the SDK is
        // started.
        MobileAds.initialize((Context) activity, status -> AdState.initStatus = status);
    }
}
