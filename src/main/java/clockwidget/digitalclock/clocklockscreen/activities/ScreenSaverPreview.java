/*
 * Shows a full-screen preview of one chosen clock face and saves it as the screen saver. onCreate
 * reads the dial and hand drawable ids from the launching intent, restores the clock's saved
 * position and scale from one PreferenceStore, and attaches a PreviewTouchListener built on this
 * activity. apply makes sure the app may draw overlays, then writes the four ids into a second
 * PreferenceStore and starts DetectionServiceForeground unless it is already running.
 */
package clockwidget.digitalclock.clocklockscreen.activities;

import prefs.PreferenceStore;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import clockwidget.digitalclock.clocklockscreen.R;
import clockwidget.digitalclock.clocklockscreen.clocks.AnalogClock1;
import clockwidget.digitalclock.clocklockscreen.detect.DetectionServiceForeground;

import app.adapter.BaseActivity;
import app.adapter.ThemeHelper;

import app.ui.PreviewTouchListener;

import java.util.Iterator;

public class ScreenSaverPreview extends BaseActivity {
    public AnalogClock1 clock;
    public int hour;
    public int minute;
    public int screenHeight;
    public int screenWidth;
    public int second;
    public PreferenceStore settings;
    public int clockIndex;
    public float fingerSpacing = 1.0f;
    public float[] touchPoints = null;
    public int touchMode = 0;
    public PreferenceStore clockStyles;
    /**
     * These PointF fields are final, so code using them updates their coordinates in place rather
     * than swapping in new objects.
     */
    public final PointF startPoint = new PointF();
    public final PointF midPoint = new PointF();
    public float dragOffsetX;
    public boolean touchReleased;
    public float dragOffsetY;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (ThemeHelper.mode == 2)
            setTheme(R.style.BaseTheme_Dark);
        else
            setTheme(R.style.BaseTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview);
        SharedPreferences sharedPreferences = getSharedPreferences("CLOCK", MODE_PRIVATE);
        sharedPreferences.edit();
        if (sharedPreferences.getBoolean("theme", false)) {
            ThemeHelper.applyTheme(2);
        } else {
            ThemeHelper.applyTheme(1);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        // Each extra falls back to a fixed resource id when absent, so the preview still shows a
        // complete clock if opened without extras.
        this.clockIndex = intent.getIntExtra("position", 2131230865);
        this.hour = intent.getIntExtra("hr", 2131231007);
        this.minute = intent.getIntExtra("min", 2131231041);
        this.second = intent.getIntExtra("sec", 2131231196);
        this.clock = findViewById(R.id.analogClock);
        // Two separate stores: the one built with 1 receives the chosen ids in apply, the one
        // built with 2 supplies the saved placement below.
        this.clockStyles = new PreferenceStore(ScreenSaverPreview.this, 1);
        this.clock.setNewDialDrawable(this.clockIndex);
        this.clock.setNewMinuteHandDrawable(this.minute);
        this.clock.setNewHourHandDrawable(this.hour);
        this.clock.setNewSecondHandDrawable(this.second);
        this.settings = new PreferenceStore(ScreenSaverPreview.this, 2);
        // X, Y and horizontal scale come from getters, while vertical scale reads the "Sizey" key
        // directly, defaulting to 1.0, meaning unscaled.
        this.clock.setX(this.settings.getSavedX());
        this.clock.setY(this.settings.getSavedY());
        this.clock.setScaleX(this.settings.getSavedScaleX());
        this.clock.setScaleY(this.settings.prefs.getFloat("Sizey", 1.0f));
        this.clock.setOnTouchListener(new PreviewTouchListener(6, this));
        // Screen size in pixels, read once when the activity is created.
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = getResources().getDisplayMetrics().heightPixels;
    }

    // Distance between the first two pointers, truncated to whole pixels
    public static float spacing(MotionEvent motionEvent) {
        // Index 1 is read, so at least two pointers must be down. Example: pointers at (0,0) and
        // (3,4) give sqrt(9+16) = 5; a distance of 5.9 becomes 5 through the int cast.
        return (int) Math.sqrt((motionEvent.getX(0) - motionEvent.getX(1)) * (motionEvent.getX(0) - motionEvent.getX(1)) + (motionEvent.getY(0) - motionEvent.getY(1)) * (motionEvent.getY(0) - motionEvent.getY(1)));
    }

    public void apply(View view) {
        // Without overlay permission the system settings screen opens with request code 11 and
        // nothing is saved; apply has to be pressed again after granting.
        if (! Settings.canDrawOverlays(this)) {
            startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION"), 11);
            return;
        }
        // Each putInt is committed right away, so the four keys are written synchronously one
        // after another.
        this.clockStyles.editor.putInt("ClocksSaver", this.clockIndex);
        this.clockStyles.editor.commit();
        this.clockStyles.editor.putInt("HourSaver", this.hour);
        this.clockStyles.editor.commit();
        this.clockStyles.editor.putInt("MinuteSaver", this.minute);
        this.clockStyles.editor.commit();
        this.clockStyles.editor.putInt("SecSaver", this.second);
        this.clockStyles.editor.commit();
        // Integer.MAX_VALUE asks for the full list of running services; a match returns early,
        // which leaves the ids saved and this screen open.
        Iterator<ActivityManager.RunningServiceInfo> it = ((ActivityManager) getSystemService("activity")).getRunningServices(Integer.MAX_VALUE).iterator();
        while (it.hasNext()) {
            // Service already running: nothing more to start
            if (DetectionServiceForeground.class.getName().equals(it.next().service.getClassName())) {
                return;
            }
        }
        // Reached only when no running instance was found; startForegroundService needs API 26 or
        // later, and the service must then call startForeground. The preview then closes.
        startForegroundService(new Intent(this, DetectionServiceForeground.class));
        finish();
    }

}
