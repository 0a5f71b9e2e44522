// Stand-in for the mobile ads SDK's entry point: there is no ad server, so initialising only
// reports completion at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    /** Told once initialisation has finished. */
    public interface OnInitializationCompleteListener {
        void onInitializationComplete(InitializationStatus status);
    }

    /** The outcome of initialisation; the stand-in has no mediation adapters to report. */
    public static final class InitializationStatus {
    }

    /**
     * The configuration is ignored here; the SDK applies it to later ad requests.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }

    /** Completes at once on the calling thread. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }
}
