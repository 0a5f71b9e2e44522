package consent;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the consent SDK's consent information. There is no consent server here: an update
 * only marks the information as ready and keeps the status stored in its own preferences
 * ("consent_status": 0 unknown, 1 not required, 2 required, 3 obtained).
 */
public final class ConsentInfo {
    public final Object lock = new Object();
    public boolean ready;
    public final ConsentStore store;

    public ConsentInfo(Context context) {
        this.store = new ConsentStore(context);
    }

    /**
     * Marks the information ready and runs done on the main looper.
     */
    public void requestUpdate(Activity activity, Runnable done) {
        synchronized (lock) {
            ready = true;
        }
        // No failure path here; the SDK reports update errors to a separate listener.
        new Handler(Looper.getMainLooper()).post(done);
    }

    public int getConsentStatus() {
        return store.preferences.getInt("consent_status", 0);
    }

    /**
     * Ads may be requested once consent is not required or obtained.
     */
    public boolean canRequestAds() {
        int status = getConsentStatus();
        return status == 1 || status == 3;
    }
}
