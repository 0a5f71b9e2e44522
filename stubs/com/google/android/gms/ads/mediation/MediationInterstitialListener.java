// Stand-in for the mobile ads SDK's mediation event listener.
package com.google.android.gms.ads.mediation;

/**
 * The SDK's methods each take the adapter, and there are more.
 */
public interface MediationInterstitialListener {
    /** The full-screen ad was closed. */
    void onAdClosed();

    /** The full-screen ad opened. */
    void onAdOpened();
}
