/*
 * Shows the landing screen. It picks a light or dark theme, sets up an analog clock preview, gives
 * six option views one listener each, applies the stored language, and asks for image-read
 * permission if it is missing. Two click handlers open BackgroundActivity and MainActivity through
 * openWithAd. openWithAd either starts the target at once or shows the shared interstitial from
 * AdState first. In the second case a DeferredLaunchTask set as its dismiss callback starts the
 * target.
 */
package clockwidget.digitalclock.clocklockscreen.activities;

import prefs.PreferenceStore;

import app.listeners.DeferredLaunchTask;
import listeners.OptionClickListener;

import activityutils.PermissionRequester;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.drawerlayout.widget.DrawerLayout;

import app.adapter.BaseActivity;
import app.adapter.ThemeHelper;

import clockwidget.digitalclock.clocklockscreen.R;
import clockwidget.digitalclock.clocklockscreen.clocks.AnalogClock1;

import ads.AdState;

import compat.PermissionCompat;

import storage.BitmapStore;

import java.util.Locale;

public class LandingActivity extends BaseActivity {


    /**
     * Built in onCreate with mode 1. It is read once there to sync ThemeHelper with the stored
     * dark-mode flag.
     */
    public PreferenceStore preferenceStore;
    public ImageView firstOption, secondOption, thirdOption, fourthOption, fifthOption, sixthOption;
    public DrawerLayout drawer;
    public AnalogClock1 analogClock;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // setTheme has to run before super.onCreate and setContentView, or the views are inflated
        // with the manifest theme. The choice comes from the static ThemeHelper.nightMode left by
        // an earlier setNightMode call, not from the preference read below.
        if(ThemeHelper.nightMode==AppCompatDelegate.MODE_NIGHT_YES){
            setTheme(R.style.AppTheme_Dark_Landing);
        }else {
            setTheme(R.style.AppTheme_Light_Landing);
        }




        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing_2);



        preferenceStore = new PreferenceStore(this, 1);

        // The theme of this instance is already fixed above. This step only brings ThemeHelper in
        // line with the stored preference.
        if (preferenceStore.isDarkMode()) {
            ThemeHelper.setNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            ThemeHelper.setNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        thirdOption = findViewById(R.id.third);
        fourthOption = findViewById(R.id.fourth);
        fifthOption = findViewById(R.id.fifth);
        sixthOption = findViewById(R.id.sixth);
        secondOption = findViewById(R.id.second);
        firstOption = findViewById(R.id.first);
        drawer = findViewById(R.id.drawer);
        analogClock = findViewById(R.id.analogClock1);
        // The dial and hand drawables are set in code, so this preview does not depend on the
        // clock's defaults.
        analogClock.setNewDialDrawable(R.drawable.img_analog_clock);
        analogClock.setNewMinuteHandDrawable(R.drawable.ic_minute_hand);
        analogClock.setNewHourHandDrawable(R.drawable.ic_hour_hand);
        analogClock.setNewSecondHandDrawable(R.drawable.ic_second_hand);

        // Each view gets its own listener, and only the index 0 to 5 tells the six apart.
        firstOption.setOnClickListener(new OptionClickListener(this, 0));
        secondOption.setOnClickListener(new OptionClickListener(this, 1));
        thirdOption.setOnClickListener(new OptionClickListener(this, 2));
        fourthOption.setOnClickListener(new OptionClickListener(this, 3));
        fifthOption.setOnClickListener(new OptionClickListener(this, 4));
        sixthOption.setOnClickListener(new OptionClickListener(this, 5));


        SharedPreferences datePreferences = getSharedPreferences("DATE", MODE_PRIVATE);
        SharedPreferences.Editor dateEditor = datePreferences.edit();
        // Falls back to "en" when no language has been saved. The locale becomes the JVM default
        // and is pushed into the base context's resources, so strings loaded after this step use
        // it.
        String language = datePreferences.getString("language", "en");
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        config.setLocale(locale);


        // On API 33 and up, image access needs READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
        // The request is sent only when the permission is not yet granted, and both branches use
        // request code 11.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionCompat.checkPermission(this, android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED)
                PermissionRequester.requestPermissions(this, new String[]{android.Manifest.permission.READ_MEDIA_IMAGES}, 11);
        } else {
            if (PermissionCompat.checkPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                PermissionRequester.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 11);
        }

    }


    /**
     * Has the public void (View) form that an android:onClick attribute in a layout binds to.
     */
    public void backgrounds(View view) {
        openWithAd(BackgroundActivity.class);
    }

    public void clocks(View view) {
        openWithAd(MainActivity.class);
    }

    // Shows the loaded ad first once 20 seconds have passed, then opens the activity from its callback
    public final void openWithAd(Class<?> activityClass) {

        // BitmapStore.lastAdTime is a shared static timestamp. Nothing in this class writes it, so
        // the 20 s window depends on code elsewhere.
        long timeSinceLastAd = System.currentTimeMillis() - BitmapStore.lastAdTime;

        // For example, 15000 ms after BitmapStore.lastAdTime the target opens at once. So does any
        // call while AdState.interstitial is null.
        if (timeSinceLastAd < 20000 || AdState.interstitial== null) {
            startActivity(new Intent(LandingActivity.this, activityClass));
            return;
        }

        // The dismiss callback is set after show, so the start of the target activity is left to
        // DeferredLaunchTask (mode 0).
        AdState.interstitial.show(this);


        AdState.interstitial.setDismissCallback(new DeferredLaunchTask(this, activityClass, 0));
    }


}
