package app.mediation;

import com.google.android.gms.internal.ads.Df;

/**
 * A mediation adapter's listener for full-screen ad events.
 */
public interface AdEventListener extends Df {
}
