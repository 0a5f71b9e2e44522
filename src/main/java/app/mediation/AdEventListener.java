package app.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

/**
 * A mediation adapter's listener for full-screen ad events.
 */
public interface AdEventListener extends MediationInterstitialListener {
}
