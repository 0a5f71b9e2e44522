/*
 * A single-method callback that receives one AdEvent to act on.
 */
package app.adevents;

import com.google.android.gms.internal.ads.AdEvent;

/**
 * Handles an ad event.
 */
public interface AdEventHandler {
    void handle(AdEvent event);
}
