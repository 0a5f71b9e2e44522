/*
 * Acts as the hub for the clock categories. Each button handler passes an activity class to
 * openWithAdOnce, and openWithAdOnce decides between a direct start and an interstitial followed
 * by a deferred start. onCreate applies the stored theme and language. onResume re-runs consent
 * gathering, starts ads when the stored status allows it, and attaches a banner once ad init has
 * produced a status. Two dialog builders offer gallery or camera as an image source, and they
 * differ only in the mode numbers given to their listeners.
 */
package clockwidget.digitalclock.clocklockscreen.activities;

import app.listeners.ActivityChooserClickListener;
import app.listeners.DeferredLaunchTask;

import callbacks.ConsentCallback;

import storage.BitmapStore;

import consent.ConsentInfo;

import android.app.AlertDialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import ads.AdsInitTask;
import androidx.appcompat.app.AppCompatDelegate;

import app.adapter.BaseActivity;
import app.adapter.ContextHolder;
import app.adapter.ThemeHelper;
import app.adapter.WidgetStyleProvider;

import clockwidget.digitalclock.clocklockscreen.R;

import ads.AdState;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class MainActivity extends BaseActivity {

    /**
     * Points to the shared WidgetStyleProvider.instance, reassigned on each resume.
     */
    public WidgetStyleProvider consentInfo;

    public static Notification notification;
    public final AtomicBoolean adsStarted = new AtomicBoolean(false);
    public boolean interstitialShown = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate so that inflation uses it.
        if(ThemeHelper.nightMode==AppCompatDelegate.MODE_NIGHT_YES){
            setTheme(R.style.AppTheme_Dark_Landing);
        }else {
            setTheme(R.style.AppTheme_Light_Landing);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        SharedPreferences sharedPreferences = getSharedPreferences("CLOCK", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Reads the "theme" flag from the "CLOCK" preferences, defaulting to light.
        // LandingActivity reads its dark-mode flag through PreferenceStore instead.
        boolean isDarkTheme = sharedPreferences.getBoolean("theme", false);

        if (isDarkTheme) {
            ThemeHelper.setNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            ThemeHelper.setNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        SharedPreferences datePreferences = getSharedPreferences("DATE", MODE_PRIVATE);
        SharedPreferences.Editor dateEditor = datePreferences.edit();
        // Uses the same "DATE"/"language" key as LandingActivity, with "en" as the default. The
        // locale becomes the process default and is applied to the base context's resources.
        String language = datePreferences.getString("language", "en");
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        config.setLocale(locale);


    }


    @Override
    public final void onResume() {
        super.onResume();

        // The application context is used so the shared provider does not hold this activity.
        Context context = getApplicationContext();


        if (WidgetStyleProvider.instance == null) {
            WidgetStyleProvider.instance = new WidgetStyleProvider(context);
        }


        consentInfo = WidgetStyleProvider.instance;

        // Called on every resume, not only once. ConsentCallback gets mode 2 here and mode 1 in
        // LanguageActivity.
        consentInfo.gatherConsent(this,
                new ConsentCallback(2, this));
        ConsentInfo consentInformation = consentInfo.consentInformation;
        boolean canRequestAds = false;
        // The ready flag is read under the shared lock, so a value set on another thread is seen.
        synchronized (consentInformation.lock) {

                canRequestAds=consentInformation.ready;
        }
        int consentStatus = 0;
        if (canRequestAds) {
            consentStatus = consentInformation.store.preferences.getInt("consent_status", 0);
        }

        // initAds is guarded by adsStarted, so repeated resumes start SDK setup at most once per
        // instance.
        if (consentStatus == 1 || consentStatus == 3) {
            initAds();
        }


        // Runs on every resume while AdState.initStatus is non-null.
        if (AdState.initStatus!=null){
            // A banner is created and attached to adView1 on each resume that finds
            // AdState.initStatus set.
            ContextHolder contextHolder = ContextHolder.getInstance();
            contextHolder.createBannerAd(this);
            contextHolder.attachAdView(findViewById(R.id.adView1));
        }

        
    }


    // The first launch goes straight through; later ones show the loaded ad first once 20 seconds have passed
    public final void openWithAdOnce(Class<?> activityClass) {
        long timeSinceLastAd = System.currentTimeMillis() - BitmapStore.lastAdTime;

        // Three cases open directly: under 20000 ms since BitmapStore.lastAdTime,
        // AdState.interstitial null, or the first call on this instance. Any direct open sets
        // interstitialShown. For example, at 30 s the first tap opens directly and the second takes
        // the show path. The flag resets when the activity is recreated.
        if (timeSinceLastAd < 20000 || AdState.interstitial== null || !interstitialShown) {
            interstitialShown = true;
            startActivity(new Intent(MainActivity.this, activityClass));
            return;

        }

        AdState.interstitial.show(this);
        // The target is started from the dismiss callback, with mode 1, not here.
        AdState.interstitial.setDismissCallback(new DeferredLaunchTask(this, activityClass, 1));
    }


    /**
     * This and the handlers below have the public void (View) form that an android:onClick
     * attribute binds to. Each passes only its target class.
     */
    public void analog(View view) {
        openWithAdOnce(AnalogActivity.class);
    }

    public void digital(View view) {
        openWithAdOnce(DigitalActivity.class);
    }

    public void neon(View view) {
        openWithAdOnce(NeonActivity.class);
    }

    public void speak(View view) {
        openWithAdOnce(SpeakingClockActivity.class);
    }

    public void screen_saver(View view) {
        openWithAdOnce(ScreenSaverListActivity.class);
    }


    public void animated(View view) {
        openWithAdOnce(AnimatedActivity.class);

    }

    public void animal(View view) {
        openWithAdOnce(AnimalActivity.class);
    }

    /**
     * Overloads finish so a layout click can close the activity. It delegates to the no-argument
     * finish.
     */
    public void finish(View view) {
        finish();
    }

    public void custom(View view) {
        AlertDialog alertDialog;
        // Inflated with no parent, so the dialog's own window controls the size.
        View alertLayout = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_image_source, null);

        alertDialog = new AlertDialog.Builder(MainActivity.this).create();
        // The transparent window background, together with MATCH_PARENT width and height copied
        // into the window attributes, lets the layout fill the screen without the default dialog
        // frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        alertDialog.setView(alertLayout);
        alertDialog.getWindow().setAttributes(layoutParams);
        alertDialog.setView(alertLayout);

        // Gallery gets mode 0 and camera gets mode 1. The listener also receives the dialog.
        alertLayout.findViewById(R.id.gallery_option)
                .setOnClickListener(new ActivityChooserClickListener(this, alertDialog, 0));

        alertLayout.findViewById(R.id.camera_option)
                .setOnClickListener(new ActivityChooserClickListener(this, alertDialog, 1));
        alertDialog.show();

    }


    /**
     * Uses the same layout and window setup as custom. Only the listener modes, 2 and 3, tell the
     * two flows apart.
     */
    public void custom_neon(View view) {
        AlertDialog alertDialog;
        View alertLayout = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_image_source, null);
        alertDialog = new AlertDialog.Builder(MainActivity.this).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        alertDialog.setView(alertLayout);
        alertDialog.getWindow().setAttributes(layoutParams);
        alertDialog.setView(alertLayout);
        alertLayout.findViewById(R.id.gallery_option)
                .setOnClickListener(new ActivityChooserClickListener(this, alertDialog, 2));
        alertLayout.findViewById(R.id.camera_option)
                .setOnClickListener(new ActivityChooserClickListener(this, alertDialog, 3));
        alertDialog.show();

    }

    public final void initAds() {
        if (adsStarted.getAndSet(true)) {
            return;
        }

        RequestConfiguration requestConfiguration;
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration.Builder requestConfigurationBuilder =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds);
        requestConfiguration = requestConfigurationBuilder.build();
        MobileAds.setRequestConfiguration(requestConfiguration);


        // Mode 8 here, against mode 7 in LanguageActivity. The thread runs AdsInitTask without
        // blocking onResume.
        new Thread(new AdsInitTask(8, this)).start();
    }


}
