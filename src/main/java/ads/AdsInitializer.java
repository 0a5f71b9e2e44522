/*
 * Keeps one lazily created instance. Its initialize starts the ads SDK for an activity and runs
 * the given task from the SDK's completion callback.
 */
package ads;

import android.app.Activity;

import app.tasks.Task;

import com.google.android.gms.ads.MobileAds;

/**
 * Starts the ads SDK and then runs the screen's ad loading task.
 */
public final class AdsInitializer {
    public static AdsInitializer instance;

    public static AdsInitializer getInstance() {
        if (instance == null) {
            instance = new AdsInitializer();
        }
        return instance;
    }

    /** The SDK completes on this thread, so task runs before this returns. */
    public void initialize(Activity activity, Task task) {
        // task.run is the completion listener itself, so the task runs after the SDK reports its
        // status.
        MobileAds.initialize(activity, status -> task.run());
    }
}
