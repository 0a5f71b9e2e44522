// Stand-in for the mobile ads SDK's banner view: it shows nothing and takes no room, and each load
// fails with "no fill".
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.adevents.AdListenerAdapter;
import app.dynamic.AdViewInterface;

public final class BannerAdView extends View implements AdViewInterface {
    public AdListenerAdapter adListener;

    public BannerAdView(Context context) {
        super(context);
    }

    /**
     * The size and unit id are both ignored here, and no load checks them. The SDK's AdView needs
     * both set before it loads.
     */
    public void setAdSize(AdSizes size) {
    }

    public void setAdUnitId(String id) {
    }

    /**
     * Starts a load for this callback's request. It fails on the main looper, so a listener set
     * right after hears it; without a listener the callback is told directly.
     */
    public void setLoadCallback(AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            LoadFailure failure = new LoadFailure(3, "No fill.");
            if (adListener != null) {
                adListener.onAdFailedToLoad(failure);
            } else {
                callback.onAdFailedToLoad(failure);
            }
        });
    }

    public void setAdListener(AdListenerAdapter listener) {
        adListener = listener;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(0, 0);
    }
}
