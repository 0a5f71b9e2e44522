/*
 * Splash screen that shows a clock, starts ad initialization, loads an interstitial and applies
 * the saved language. onCreate starts AdsInitializer with an AdDialogTask, requests an
 * InterstitialAd whose result goes to AdLoadCallback, and posts a DelayedStepTask to run ten
 * seconds later. The language code comes from the "language" key in the "DATE" preferences,
 * defaulting to "en".
 */
package clockwidget.digitalclock.clocklockscreen.activities;

import app.listeners.AdDialogTask;
import app.listeners.AdLoadCallback;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import app.listeners.DelayedStepTask;

import clockwidget.digitalclock.clocklockscreen.R;
import clockwidget.digitalclock.clocklockscreen.clocks.AnalogClock1;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.adapter.ContextHolder;
import app.adapter.BaseActivity;

import java.util.Locale;

import request.AdRequestConfig;

import ads.AdsInitializer;

public class SplashScreenActivity extends BaseActivity {
    public AnalogClock1 clock;
    public InterstitialAd ad;
    public boolean adLoaded = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.clock = findViewById(R.id.analogClock);
        this.clock.setNewDialDrawable(2131230865);
        this.clock.setNewMinuteHandDrawable(2131231041);
        this.clock.setNewHourHandDrawable(2131231007);
        this.clock.setNewSecondHandDrawable(2131231196);
        AdsInitializer.getInstance().initialize(SplashScreenActivity.this, new AdDialogTask(SplashScreenActivity.this, 1));
        ContextHolder contextHolder = new ContextHolder(19);
        AdRequestConfig adRequest = new AdRequestConfig(contextHolder);
        InterstitialAd.load(this,getString(R.string.ad_unit_id), adRequest, new AdLoadCallback(this));
        // 10000 ms is 10 s; new Handler() binds to the current thread's looper, here the main
        // thread, so the task runs on the UI thread.
        new Handler().postDelayed(new DelayedStepTask(14, this), 10000L);
        SharedPreferences sharedPreferences = getSharedPreferences("DATE", MODE_PRIVATE);
        sharedPreferences.edit();
        String language = sharedPreferences.getString("language", "en");
        // The locale becomes the process default and is pushed into the base resources; the layout
        // was inflated above, so only resources loaded afterwards use it.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        // setLocale runs after updateConfiguration has already used the object, so only the
        // earlier configuration.locale assignment takes part in the update.
        configuration.setLocale(locale);
    }


}
