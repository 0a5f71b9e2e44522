/*
 * Gates ad setup on the shared consent information in WidgetStyleProvider.instance, then
 * dispatches on kind to the owning activity's initAds.
 */
package callbacks;

import android.app.Activity;

import app.adapter.WidgetStyleProvider;

import clockwidget.digitalclock.clocklockscreen.activities.LanguageActivity;
import clockwidget.digitalclock.clocklockscreen.activities.MainActivity;

/**
 * Told when consent gathering ended: kind 1 starts a LanguageActivity's ads, kind 2 a
 * MainActivity's, but only once ads may be requested.
 */
public final class ConsentCallback {
    public final int kind;
    public final Activity activity;

    public ConsentCallback(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public void onConsentGathered() {
        // While ads cannot be requested, neither kind starts anything.
        if (!WidgetStyleProvider.instance.consentInformation.canRequestAds()) {
            return;
        }
        switch (kind) {
            case 1:
                ((LanguageActivity) activity).initAds();
                return;
            // Any kind other than 1 casts to MainActivity, so the activity passed in must match
            // its kind or a ClassCastException follows.
            default:
                ((MainActivity) activity).initAds();
        }
    }
}
