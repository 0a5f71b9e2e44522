package app.adevents;

import com.google.android.gms.internal.ads.st;

/**
 * Handles an ad event.
 */
public interface AdEventHandler {
    void handle(st event);
}
