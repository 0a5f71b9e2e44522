/*
 * Screen with three switches that show and toggle background services. onCreate applies the stored
 * theme, asks for microphone permission when it is missing, and sets the clock face. It then sets
 * each switch icon from isServiceRunning: detectorIcon follows DetectionServiceForeground,
 * shakeIcon follows ShakeDetectService and audioIcon follows DetectionServiceForeground3. Each
 * icon gets a ServiceToggleClickListener bound to this activity with index 0, 1 or 2, and onResume
 * attaches a banner ad once ads report an init status.
 */
package clockwidget.digitalclock.clocklockscreen.activities;

import compat.PermissionCompat;

import activityutils.PermissionRequester;

import app.listeners.ServiceToggleClickListener;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import clockwidget.digitalclock.clocklockscreen.R;
import clockwidget.digitalclock.clocklockscreen.ShakeDetectService;
import clockwidget.digitalclock.clocklockscreen.clocks.AnalogClock1;
import clockwidget.digitalclock.clocklockscreen.detect.DetectionServiceForeground;
import clockwidget.digitalclock.clocklockscreen.detect.DetectionServiceForeground3;

import app.adapter.ContextHolder;
import app.adapter.BaseActivity;
import app.adapter.ThemeHelper;

public class SpeakingClockActivity extends BaseActivity {

    public AnalogClock1 clock;
    public static final int NONE = 0;
    public ImageView shakeIcon, detectorIcon, audioIcon;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (ThemeHelper.mode == 2)
            setTheme(R.style.BaseTheme_Dark);
        else
            setTheme(R.style.BaseTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speaking_clock);
        SharedPreferences sharedPreferences = getSharedPreferences("CLOCK", MODE_PRIVATE);
        sharedPreferences.edit();
        if (sharedPreferences.getBoolean("theme", false)) {
            ThemeHelper.applyTheme(2);
        } else {
            ThemeHelper.applyTheme(1);
        }
        // Request code 11 tags this permission request in the result callback; setup continues
        // while the system dialog is up, so the switches are set whatever the answer.
        if (PermissionCompat.checkPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            PermissionRequester.request(this,
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    11);
        }
        this.clock = findViewById(R.id.analogClock);
        this.clock.setNewDialDrawable(2131230867);
        this.clock.setNewMinuteHandDrawable(2131231016);
        this.clock.setNewHourHandDrawable(2131231061);
        this.clock.setNewSecondHandDrawable(2131231198);
        this.shakeIcon = findViewById(R.id.shakeIcon);
        this.detectorIcon = findViewById(R.id.detectorIcon);
        this.audioIcon = findViewById(R.id.audioIcon);

        // Icons reflect service state at creation time; onResume does not refresh them.
        if (isServiceRunning(DetectionServiceForeground.class)) {
            this.detectorIcon.setImageResource(R.drawable.ic_switch_on);
        } else {
            this.detectorIcon.setImageResource(R.drawable.ic_switch_off);
        }
        // Same check as the others with the branches swapped: not running gives the off icon.
        if (!isServiceRunning(ShakeDetectService.class)) {
            this.shakeIcon.setImageResource(R.drawable.ic_switch_off);
        } else {
            this.shakeIcon.setImageResource(R.drawable.ic_switch_on);
        }

        if (isServiceRunning(DetectionServiceForeground3.class)) {
            this.audioIcon.setImageResource(R.drawable.ic_switch_on);
        } else {
            this.audioIcon.setImageResource(R.drawable.ic_switch_off);
        }

        this.detectorIcon.setOnClickListener(new ServiceToggleClickListener(this, 0));
        this.shakeIcon.setOnClickListener(new ServiceToggleClickListener(this, 1));
        this.audioIcon.setOnClickListener(new ServiceToggleClickListener(this, 2));

    }

    /**
     * Compares the fully qualified class name against each running service and returns true on the
     * first hit; an empty list gives false. Since API 26 getRunningServices lists only the
     * caller's own services, which covers these services of this app.
     */
    public final boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningServiceInfo service :
                manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // createBannerAd runs on every resume, so returning to this screen requests a new banner.
        if (ads.AdState.initStatus != null) {
            ContextHolder contextHolder = ContextHolder.getInstance();
            contextHolder.createBannerAd(this);
            contextHolder.attachAdView((LinearLayout) findViewById(R.id.ads));
        }
    }

    /**
     * Takes a View so it can serve as a click handler; it closes this screen.
     */
    public void finish(View view) {
        finish();
    }
}
