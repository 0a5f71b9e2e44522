package app.listeners;

import android.content.Intent;

import clockwidget.digitalclock.clocklockscreen.activities.LandingActivity;
import clockwidget.digitalclock.clocklockscreen.activities.MainActivity;

import app.adapter.BaseActivity;
import app.mediation.AdEventListener;
import app.ui.PreviewSettings;
import storage.BitmapStore;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

/**
 * Serves two uses chosen by kind. Kinds 0 and 1 start an activity, and kind 2 relays to a
 * mediation listener.
 */
public final class DeferredLaunchTask extends app.callbacks.FullScreenContentCallback {
    public final Object owner;
    public final Object target;
    public final int kind;

    /**
     * This constructor always sets kind 2, so both calls forward to the
     * MediationInterstitialListener target.
     */
    public DeferredLaunchTask(AbstractAdViewAdapter abstractAdViewAdapter, AdEventListener adEventListener) {
        super();
        kind = 2;
        owner = abstractAdViewAdapter;
        target = adEventListener;
    }

    /**
     * kind must be 0 for a LandingActivity owner or 1 for a MainActivity owner, and cls is the
     * activity to start.
     */
    public DeferredLaunchTask(BaseActivity baseActivity, Class cls, int kind) {
        super();
        this.kind = kind;
        owner = baseActivity;
        target = cls;
    }


    // kinds 0 and 1 record the time and open the target activity class; kind 2 forwards to the
    // mediation listener
    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0: {
                // The time is stamped and the static field cleared before the next activity
                // starts.
                BitmapStore.lastAdTime = System.currentTimeMillis();
                ads.AdState.interstitial = null;
                LandingActivity activity = (LandingActivity)owner;
                new PreviewSettings(activity);
                activity.startActivity(new Intent(activity, (Class<?>)target));
                return;
            }
            case 1: {
                BitmapStore.lastAdTime = System.currentTimeMillis();
                ads.AdState.interstitial = null;
                MainActivity activity2 = (MainActivity)owner;
                new PreviewSettings(activity2);
                activity2.startActivity(new Intent(activity2, (Class<?>)target));
                return;
            }
            default: {
                ((MediationInterstitialListener)target).onAdClosed();
            }
        }
    }

    /**
     * Only kind 2 forwards this call. The launch kinds ignore it.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        if (kind == 2) {
            ((MediationInterstitialListener)target).onAdOpened();
        }
    }
}
