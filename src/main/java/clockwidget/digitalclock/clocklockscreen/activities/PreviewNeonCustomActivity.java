/*
 * Previews a user-assembled dial on a CustomClock view and hands it to the live wallpaper chooser.
 * The dial and hand ids come from FullScreenContentCallback rather than the intent. onCreate shows
 * any photo dial and closes when no dial id is set; otherwise it copies the ids, draws them and
 * restores the saved position and scale, with PreviewTouchListener, given this activity, handling
 * touch. apply commits the ids to prefs and opens the chooser on CustomWallpaperService1a or
 * CustomWallpaperService2a, falling back to Set_Wallpaper_Activity.
 */
package clockwidget.digitalclock.clocklockscreen.activities;

import prefs.PreferenceStore;

import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import clockwidget.digitalclock.clocklockscreen.R;
import clockwidget.digitalclock.clocklockscreen.clocks.CustomClock;
import clockwidget.digitalclock.clocklockscreen.wallpaper.CustomWallpaperService1a;
import clockwidget.digitalclock.clocklockscreen.wallpaper.CustomWallpaperService2a;

import app.callbacks.FullScreenContentCallback;

import app.adapter.BaseActivity;
import app.adapter.ThemeHelper;

import app.ui.PreviewTouchListener;

/**
 * Preview of a custom dial whose values come from static fields of FullScreenContentCallback, not
 * from intent extras. apply saves them and opens the live wallpaper chooser.
 */
public class PreviewNeonCustomActivity extends BaseActivity {

    public CustomClock dialClock;
    public int dialId;
    public int hour;
    public int minute;
    public int second;

    public PreferenceStore prefs;
    public PreferenceStore transformPrefs;


    public int screenWidth;
    public int screenHeight;

    public float[] touchPoints = null;
    public int touchMode = 0;
    public final PointF startPoint = new PointF();
    public final PointF midPoint = new PointF();
    public float fingerSpacing = 1f;
    public float dragOffsetX;
    public float dragOffsetY;

    public boolean touchReleased;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        if (ThemeHelper.nightMode == 2) {
            setTheme(2131887203);
        } else {
            setTheme(2131886091);
        }
        super.onCreate(savedInstanceState);
        setContentView(2131492912);

        SharedPreferences clockPrefs = this.getSharedPreferences(
                "CLOCK", MODE_PRIVATE);
        clockPrefs.edit();
        boolean isDark = clockPrefs.getBoolean("theme", false);
        if (isDark) {
            ThemeHelper.setNightMode(2);

        } else {
            ThemeHelper.setNightMode(1);
        }

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialClock = findViewById(R.id.dialClock);
        getIntent();

        Bitmap bitmap = FullScreenContentCallback.photoDial;

        // The bitmap is set before the dial id check, so it reaches the clock even when the screen
        // then finishes.
        if (bitmap!=null){
            dialClock.setNewDialDrawable(bitmap);
        }

        // The editor's picks are gone once the process has been killed, so the screen closes.
        if (FullScreenContentCallback.dialId == 0) {
            // finish does not stop onCreate by itself; without the return the setup below would
            // run with zero ids.
            finish();
            return;
        }
        // Copied once at creation, so later changes to FullScreenContentCallback do not reach
        // apply.
        dialId = FullScreenContentCallback.dialId;
        hour = FullScreenContentCallback.hourHandId;
        minute = FullScreenContentCallback.minuteHandId;
        second = FullScreenContentCallback.secondHandId;

        prefs = new PreferenceStore(this, 1);
        // The id-based dial setter runs after any bitmap set above, so both reach the clock in
        // that order when a photo exists.
        dialClock.setNewDialDrawable2(dialId);
        dialClock.setNewMinuteHandDrawable(minute);
        dialClock.setNewHourHandDrawable(hour);
        dialClock.setNewSecondHandDrawable(second);
        transformPrefs = new PreferenceStore(
                this, 2);
        dialClock.setX(transformPrefs.getX());
        dialClock.setY(transformPrefs.getY());
        dialClock.setScaleX(transformPrefs.getScaleX());
        // Scale Y is read directly from the Sizey key, with 1.0 meaning no scaling.
        dialClock.setScaleY(transformPrefs.sharedPreferences.getFloat("Sizey", 1.0F));

        dialClock.setOnTouchListener(new PreviewTouchListener(4, this));
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
    }

    public void apply(View v) {
        // The commits are synchronous and run one per key, so every value is stored before the
        // chooser starts.
        prefs.saveDialId(dialId);
        prefs.editor.putInt("Hour", hour);
        prefs.editor.commit();

        prefs.editor.putInt("Minute", minute);
        prefs.editor.commit();

        prefs.editor.putInt("Sec", second);
        prefs.editor.commit();

        // This checks for the same running service as PreviewCustomActivity,
        // CustomWallpaperService2a; when it runs, the chooser gets CustomWallpaperService1a,
        // otherwise CustomWallpaperService2a itself.
        boolean isLiveOne = false;
        ActivityManager a = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : a.getRunningServices(Integer.MAX_VALUE)) {
            if (CustomWallpaperService2a.class.getName().equals (service.service.getClassName())) {
                isLiveOne = true;
                break;
            }
        }
        if (isLiveOne) {
            try {
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(this, CustomWallpaperService1a.class));
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                // Reached when nothing on the device handles the chooser action; the app's own
                // wallpaper screen opens instead.
                Intent intent = new Intent(this, Set_Wallpaper_Activity.class);
                startActivity(intent);
            }

        } else {
            try {
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(this, CustomWallpaperService2a.class));
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                Intent intent = new Intent(this, Set_Wallpaper_Activity.class);
                startActivity(intent);
            }

        }

    }

    // Distance between the first two touch pointers.
    public static float getFingerSpacing(MotionEvent event) {
        // Needs two pointers down, as it reads pointer index 1.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // The int cast truncates the distance: offsets 3 and 4 give 5.0, offsets 1 and 1 give 1.0
        // instead of 1.414.
        return (int) Math.sqrt(x * x + y * y);
    }
}
