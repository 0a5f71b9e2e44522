/*
 * Shows the saved screen saver clock over the lock screen and wakes the display. onCreate reads
 * the dial and hand ids and the clock's position and scale from two PreferenceStore instances,
 * under their own Saver and 1-suffixed keys. It turns the screen on with a short wake lock and
 * window flags and installs CrashHandler for uncaught exceptions. PreviewTouchListener, given this
 * activity, handles touch.
 */
package clockwidget.digitalclock.clocklockscreen.activities;

import prefs.PreferenceStore;

import values.CrashHandler;

import android.graphics.PointF;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import clockwidget.digitalclock.clocklockscreen.R;
import clockwidget.digitalclock.clocklockscreen.clocks.AnalogClock1;

import app.adapter.BaseActivity;

import app.ui.PreviewTouchListener;

public class ScreenSaverActivity extends BaseActivity {

    public AnalogClock1 dialClock;


    public PreferenceStore clockPrefs;
    public PreferenceStore transformPrefs;


    public float[] touchPoints = null;
    public int touchMode = 0;
    public final PointF startPoint = new PointF();
    public final PointF midPoint = new PointF();
    public float fingerSpacing = 1f;
    public float dragOffsetX;
    public float dragOffsetY;
    public int screenWidth;
    public int screenHeight;

    public boolean touchReleased;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView; the framework rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        // This replaces the default handler for every thread in the process, not just this screen,
        // and stays in place after the activity ends.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());

        setContentView(2131492914);


        dialClock = findViewById(R.id.dialClock);

        clockPrefs = new PreferenceStore(this, 1);
        transformPrefs = new PreferenceStore(this, 2);

        // These defaults are the same ids PreviewActivity falls back on when its extras are
        // missing.
        int clockStyle = clockPrefs.sharedPreferences.getInt("ClocksSaver", 2131230865);

        dialClock.setNewDialDrawable(clockStyle
        );

        dialClock.setNewMinuteHandDrawable(clockPrefs.sharedPreferences.getInt("MinuteSaver", 2131231041)
        );
        dialClock.setNewHourHandDrawable(clockPrefs.sharedPreferences.getInt("HourSaver", 2131231007)
        );
        dialClock.setNewSecondHandDrawable(clockPrefs.sharedPreferences.getInt("SecSaver", 2131231196)
        );


        // Briefly hold a wake lock to switch the screen on.
        PowerManager mPowerManager = (PowerManager) getSystemService(this.POWER_SERVICE);
        if (mPowerManager != null) {
            PowerManager.WakeLock mWakeLock;
            mWakeLock = mPowerManager.newWakeLock(
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                            PowerManager.ACQUIRE_CAUSES_WAKEUP |
                            PowerManager.ON_AFTER_RELEASE, "TurnOnScreenActivity:wakeLock");
            // ON_AFTER_RELEASE makes the release restart the user activity timer, so the screen
            // lit by ACQUIRE_CAUSES_WAKEUP stays on after the immediate release.
            if (!mWakeLock.isHeld()) {
                mWakeLock.acquire();
            }
            mWakeLock.release();
        }

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);


        // The keys end in 1, unlike the Sizey key the preview screens read, so the screen saver
        // placement is stored apart from the preview placement; the defaults put the clock at the
        // origin, unscaled.
        dialClock.setX(transformPrefs.sharedPreferences.getFloat("x1", 0.0F));
        dialClock.setY(transformPrefs.sharedPreferences.getFloat("y1", 0.0F));
        dialClock.setScaleX(transformPrefs.sharedPreferences.getFloat("Sizex1", 1.0F));
        dialClock.setScaleY(transformPrefs.sharedPreferences.getFloat("Sizey1", 1.0F));


        dialClock.setOnTouchListener(new PreviewTouchListener(5, this));
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
    }

    // Distance between the first two touch pointers.
    public static float getFingerSpacing(MotionEvent event) {
        // Needs two pointers down; the int cast drops the fraction, so offsets of 3 and 4 pixels
        // give 5.0 and offsets of 1 and 1 give 1.0.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (int) Math.sqrt(x * x + y * y);
    }

}
