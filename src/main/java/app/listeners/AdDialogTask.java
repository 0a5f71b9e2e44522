/*
 * Starts ad loading for one of two screens when run as a Task, so kind must match the runtime type
 * of the activity or the cast throws ClassCastException. Kind 0 treats it as LanguageActivity and
 * loads an app-open ad plus a banner. Any other kind treats it as SplashScreenActivity and loads
 * an interstitial whose AdLoadCallback stores the result back on that activity.
 */
package app.listeners;

import clockwidget.digitalclock.clocklockscreen.R;
import clockwidget.digitalclock.clocklockscreen.activities.LanguageActivity;
import clockwidget.digitalclock.clocklockscreen.activities.SplashScreenActivity;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.adapter.BaseActivity;
import app.adapter.ContextHolder;
import app.ads.LoadRequest;
import app.callbacks.LoadCallback;
import app.ui.PreviewSettings;
import app.tasks.Task;

public final class AdDialogTask implements Task {
    public final int kind;
    public final BaseActivity activity;

    public AdDialogTask(BaseActivity baseActivity, int kind) {
        super();
        this.kind = kind;
        activity = baseActivity;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                LanguageActivity languageActivity = (LanguageActivity)activity;
                new PreviewSettings(languageActivity);
                ContextHolder holder = new ContextHolder(19);
                LoadRequest request = new LoadRequest(holder);
                // The ad unit id is read from the app_open_id string resource. The banner is then
                // created through the shared ContextHolder instance, not the one just built for
                // the request.
                AppOpenAd.load(languageActivity, languageActivity.getString(R.string.app_open_id), request, new LoadCallback());
                ContextHolder.getInstance().createBannerAd(languageActivity);
                return;
            }
            default: {
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity)activity;
                ContextHolder holder = new ContextHolder(19);
                LoadRequest request = new LoadRequest(holder);
                InterstitialAd.load(splashScreenActivity, splashScreenActivity.getString(R.string.interstitial_id), request, new AdLoadCallback(splashScreenActivity));
            }
        }
    }
}
