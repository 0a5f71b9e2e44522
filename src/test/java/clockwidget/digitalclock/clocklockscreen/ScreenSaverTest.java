/*
 * Follows a screen saver dial from the style list through its preview and Apply into the
 * foreground detection service, and then onto the lock screen saver. touch replays scripted
 * multi-pointer events, DRAG_PINCH is the shared script, and floats and resId turn stored
 * preferences and drawables into comparable values. The preview stores its position under "x",
 * "y", "Sizex" and "Sizey", while the saver reads and writes "x1", "y1", "Sizex1" and "Sizey1".
 * Overlay permission has to be granted before Apply stores anything.
 */
package clockwidget.digitalclock.clocklockscreen;

import static clockwidget.digitalclock.clocklockscreen.StartupTest.tap;
import static clockwidget.digitalclock.clocklockscreen.StartupTest.tapOnScreen;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.*;
import androidx.recyclerview.widget.RecyclerView;
import clockwidget.digitalclock.clocklockscreen.activities.*;
import clockwidget.digitalclock.clocklockscreen.clocks.AnalogClock1;
import clockwidget.digitalclock.clocklockscreen.detect.DetectionServiceForeground;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ScreenSaverTest {
    // (touch, DRAG_PINCH, floats also used by WallpaperTest)
    // each event: action, then x, y per pointer
    static void touch(View v, float[]... events) {
        for (float[] e : events) {
            int n = e.length / 2;
            MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
            MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
            for (int i = 0; i < n; i++) {
                pp[i] = new MotionEvent.PointerProperties();
                pp[i].id = i;
                pc[i] = new MotionEvent.PointerCoords();
                pc[i].x = e[2 * i + 1];
                pc[i].y = e[2 * i + 2];
            }
            // Every other field of the event is zero or 1, matching PreviewTest.send, so only the
            // action and the coordinates differ between events.
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, (int) e[0], n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }

    // a drag by (+30, +20) from where the view is, then a pinch (second pointer down) to 1.5x, held for a second move
    static final float[][] DRAG_PINCH = {{0, 10, 10}, {2, 40, 30}, {1, 40, 30}, {0, 0, 0}, {5 | 1 << 8, 0, 0, 100, 0}, {2, 0, 0, 150, 0}, {2, 0, 0, 150, 0}};

    /**
     * Each value is followed by a space, trailing one included, so keys 30, 20, 1.5 and 1.5 give
     * "30.0 20.0 1.5 1.5 ".
     */
    static String floats(SharedPreferences p, String... keys) {
        String s = "";
        for (String k : keys) s += p.getFloat(k, 0) + " ";
        return s;
    }

    /**
     * Reads the resource id the drawable was created from, which Robolectric records.
     */
    static int resId(Drawable d) {
        return shadowOf(d).getCreatedFromResId();
    }

    // Styles step, grid -> preview, drag/pinch, apply without / with overlay permission, service in
    // the foreground, screen off / on -> the saver dial at x1 / y1 / Sizex1 over the lock screen, draggable
    @Test
    public void screenSaverFromListToLockScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ScreenSaverListActivity list = Robolectric.buildActivity(ScreenSaverListActivity.class).setup().get();
        // Eleven Next taps and one Previous are expected to leave the list clock on ic_dial_8.
        for (int i = 0; i < 11; i++) tap(list, "Next");
        tap(list, "Previous");
        assertEquals(R.drawable.ic_dial_8, resId(list.clock.dialDrawable));
        ((RecyclerView) list.findViewById(R.id.recyclerView_screen_saver)).getChildAt(1).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ScreenSaverPreview.class.getName(), open.getComponent().getClassName());
        int[] ids = {R.drawable.ic_dial_1, R.drawable.hh4, R.drawable.mm, R.drawable.ss};
        String[] extras = {"position", "hr", "min", "sec"}, keys = {"ClocksSaver", "HourSaver", "MinuteSaver", "SecSaver"};
        for (int i = 0; i < 4; i++) assertEquals(ids[i], open.getIntExtra(extras[i], 0));

        ScreenSaverPreview preview = Robolectric.buildActivity(ScreenSaverPreview.class, open).setup().get();
        touch(preview.clock, DRAG_PINCH);
        // Both preference files use mode 0, the private mode.
        SharedPreferences date = app.getSharedPreferences("DATE", 0), clock = app.getSharedPreferences("CLOCK", 0);
        // The preview starts at (0,0) with scale 1, so the +30,+20 drag and the 1.5 pinch are
        // stored as they are.
        assertEquals("30.0 20.0 1.5 1.5 ", floats(date, "x", "y", "Sizex", "Sizey"));
        assertEquals(1.5f, preview.clock.getScaleY(), 0);
        tapOnScreen(preview, "Apply");
        // Without overlay permission, Apply asks for the permission with request code 11 and
        // stores no clock keys.
        ShadowActivity.IntentForResult settings = shadowOf(preview).getNextStartedActivityForResult();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", settings.intent.getAction());
        assertEquals(11, settings.requestCode);
        assertFalse(clock.contains("ClocksSaver"));
        ShadowSettings.setCanDrawOverlays(true);
        // tap calls performClick on the button directly, unlike the earlier touch sent through the
        // window.
        tap(preview, "Apply");
        for (int i = 0; i < 4; i++) assertEquals(ids[i], clock.getInt(keys[i], 0));
        assertTrue(preview.isFinishing());
        assertEquals(DetectionServiceForeground.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        DetectionServiceForeground service = Robolectric.buildService(DetectionServiceForeground.class).create().get();
        assertEquals(11, shadowOf(service).getLastForegroundNotificationId());
        // Screen off and screen on are each expected to start ScreenSaverActivity while the
        // service is alive.
        for (String action : new String[]{Intent.ACTION_SCREEN_OFF, Intent.ACTION_SCREEN_ON}) {
            app.sendBroadcast(new Intent(action));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(ScreenSaverActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }

        // The saver reads its own keys; seeding them shows it places and scales the dial from
        // "x1", "y1", "Sizex1" and "Sizey1".
        date.edit().putFloat("x1", 30).putFloat("y1", 40).putFloat("Sizex1", 1.5f).putFloat("Sizey1", 1.2f).commit();
        ScreenSaverActivity saver = Robolectric.buildActivity(ScreenSaverActivity.class).setup().get();
        AnalogClock1 dial = saver.dialClock;
        assertEquals(ids[0], resId(dial.dialDrawable));
        assertEquals(ids[1], resId(dial.hourHand));
        assertEquals("30.0 40.0 1.5 1.2", dial.getX() + " " + dial.getY() + " " + dial.getScaleX() + " " + dial.getScaleY());
        // FLAG_SHOW_WHEN_LOCKED must be set so the saver can appear over the lock screen.
        assertNotEquals(0, saver.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        touch(dial, DRAG_PINCH);
        // The same script moves the dial from (30,40) to (60,60) and scales 1.5 by 1.5 to 2.25.
        assertEquals("60.0 60.0 2.25 ", floats(date, "x1", "y1", "Sizex1"));
    }
}
