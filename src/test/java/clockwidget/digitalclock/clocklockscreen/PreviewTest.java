/*
 * Drives the analog and digital clock preview screens under Robolectric. Each screen is started
 * with intent extras, then fed synthetic one- and two-finger touch streams on its clock view. The
 * tests check the view's position and scale and what is written to the "DATE", "CLOCK" and
 * package-named preferences. send builds every event, drag and pinch combine it into gestures, and
 * chooserService reads the intent that Apply starts. Drags and pinches are applied to the view as
 * it stands, so each step's expected numbers depend on the steps before it.
 */
package clockwidget.digitalclock.clocklockscreen;

import static clockwidget.digitalclock.clocklockscreen.StartupTest.tap;
import static clockwidget.digitalclock.clocklockscreen.StartupTest.tapOnScreen;
import static android.view.MotionEvent.*;
import static clockwidget.digitalclock.clocklockscreen.GalleryTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.view.*;

import app.values.ClockItem;
import clockwidget.digitalclock.clocklockscreen.activities.*;
import clockwidget.digitalclock.clocklockscreen.wallpaper.*;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.robolectric.*;
import org.junit.runner.RunWith;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    /**
     * The four ints are only passed through: preview() sends them as extras, and the tests compare
     * them with what the dial shows and what Apply stores.
     */
    static final ClockItem DIAL = new ClockItem(2131230866, 2131231014, 2131231048, 2131231197);

    /**
     * The extra keys "position", "hr", "min" and "sec" carry the dial and the three hands;
     * analogPreview expects these same values back under the "CLOCK" keys.
     */
    static PreviewActivity preview() {
        return start(PreviewActivity.class, new Intent().putExtra("position", DIAL.dial).putExtra("hr", DIAL.hourHand)
                .putExtra("min", DIAL.minuteHand).putExtra("sec", DIAL.secondHand));
    }

    static DigitalPreviewActivity digital(ClockItem style) {
        return start(DigitalPreviewActivity.class, new Intent().putExtra("digital", style));
    }

    /**
     * xy holds x,y pairs, one pair per pointer, and pointer i gets id i; for example (0, 0, 50, 0)
     * makes two pointers, at the origin and at x=50.
     */
    static void send(View v, int action, float... xy) {
        int n = xy.length / 2;
        PointerProperties[] props = new PointerProperties[n];
        PointerCoords[] coords = new PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new PointerProperties();
            props[i].id = i;
            coords[i] = new PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // All times, meta and button states, device, edge flags, source and flags are zero and the
        // precisions are 1, so only the action and the coordinates vary between events.
        v.dispatchTouchEvent(obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * Coordinates are taken from a fixed start at (5, 5), so the finger moves by exactly (dx, dy)
     * and the view is expected to move by the same amount.
     */
    static void drag(View v, float dx, float dy) {
        send(v, ACTION_DOWN, 5, 5);
        send(v, ACTION_MOVE, 5 + dx, 5 + dy);
        send(v, ACTION_UP, 5 + dx, 5 + dy);
        // Idling the main looper runs any work the view posted during the gesture before the test
        // reads position or preferences.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Two fingers start `from` apart and spread to each of the `to` spacings.
    static void pinch(View v, float from, float... to) {
        send(v, ACTION_DOWN, 0, 0);
        // Shifting the action by 0x100 sets pointer index 1, so this is the second finger landing
        // `from` away on the x axis; for example 50 then 75 gives a spacing ratio of 1.5, the
        // scale analogPreview expects.
        send(v, ACTION_POINTER_DOWN | 0x100, 0, 0, from, 0);
        for (float t : to) send(v, ACTION_MOVE, 0, 0, t, 0);
        send(v, ACTION_POINTER_UP | 0x100, 0, 0, from, 0);
        send(v, ACTION_UP, 0, 0);
    }

    /**
     * Takes the next started activity intent, requires it to be the live wallpaper change action,
     * and returns the class name of the wallpaper component it carries.
     */
    static String chooserService(Activity a) {
        Intent i = next(a);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, i.getAction());
        return ((ComponentName) i.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)).getClassName();
    }

    // The digital preview shows the style, drags and stores its place, applies and closes 1 s later.
    @Test
    public void digitalPreview() {
        ClockItem style = new ClockItem(2131231243, 2131099703, 2131099704, 2131099703);
        DigitalPreviewActivity a = digital(style);
        assertEquals(style.background, res(a.clock.getBackground()));
        // The expected strings are formatted from the current time, so this check could disagree
        // if the minute turns between building the screen and this line.
        assertEquals(new SimpleDateFormat("hh:mm").format(new Date()), a.timeText.getText().toString());
        assertEquals(new SimpleDateFormat("EEEE").format(new Date()), a.dayText.getText().toString());
        assertTrue(a.dateText.getText().toString().endsWith(new SimpleDateFormat("yyyy").format(new Date())));
        assertEquals(a.getColor(style.timeColor), a.timeText.getCurrentTextColor());
        // Starting from x=0, a (30, 40) drag should leave the view at 30 and store 30 and 40 under
        // "DigitalX" and "Digitaly".
        drag(a.clock, 30, 40);
        assertEquals(30f, a.clock.getX(), 0.01f);
        assertEquals(30f, prefs("DATE").getFloat("DigitalX", -1), 0.01f);
        assertEquals(40f, prefs("DATE").getFloat("Digitaly", -1), 0.01f);
        tapOnScreen(a, "Apply");
        SharedPreferences p = prefs(a.getPackageName());
        assertEquals(style.background, p.getInt("clocks", 0));
        assertEquals(style.timeColor, p.getInt("setCurrentTimeTxtColor", 0));
        // Apply schedules the finish: it has not happened after 900 ms but has after 1100 ms,
        // which brackets the 1 s delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertFalse(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(a.isFinishing());
    }

    // The analog preview drags and pinches the dial and stores it; apply stores the clock and opens the chooser.
    @Test
    public void analogPreview() {
        PreviewActivity a = preview();
        assertEquals(DIAL.dial, res(a.dialClock.dialDrawable));
        drag(a.dialClock, 20, 25);
        assertEquals(20f, a.dialClock.getX(), 0.01f);
        assertEquals(20f, prefs("DATE").getFloat("x", -1), 0.01f);
        assertEquals(25f, prefs("DATE").getFloat("y", -1), 0.01f);
        // 50 to 75 is a ratio of 1.5, applied to both axes and stored as "Sizex" and "Sizey"; the
        // repeated 75 checks that an unchanged spacing keeps the scale.
        pinch(a.dialClock, 50, 75, 75);
        assertEquals(1.5f, a.dialClock.getScaleX(), 0.01f);
        assertEquals(1.5f, prefs("DATE").getFloat("Sizex", -1), 0.01f);
        assertEquals(1.5f, prefs("DATE").getFloat("Sizey", -1), 0.01f);
        // tapOnScreen sends the touch through the window, so the tap reaches Apply only if nothing
        // covers it.
        tapOnScreen(a, "Apply");
        SharedPreferences c = prefs("CLOCK");
        assertArrayEquals(new int[]{DIAL.dial, DIAL.hourHand, DIAL.minuteHand, DIAL.secondHand},
                new int[]{c.getInt("clocks", 0), c.getInt("Hour", 0), c.getInt("Minute", 0), c.getInt("Sec", 0)});
        assertEquals(ClockWallpaperService.class.getName(), chooserService(a));
    }

    // Branches: ClockWallpaperService2 while the first runs; no chooser opens Set_Wallpaper_Activity.
    @Test
    public void applyWhileRunningOrWithoutChooser() {
        PreviewActivity a = preview();
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(a, ClockWallpaperService.class);
        // Listing ClockWallpaperService as already running makes Apply name the second service in
        // the chooser intent.
        shadowOf((ActivityManager) a.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
        tap(a, "Apply");
        assertEquals(ClockWallpaperService2.class.getName(), chooserService(a));
        // With activity checking on, an intent that no activity resolves fails to start; the
        // expected outcome is that Apply falls back to Set_Wallpaper_Activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(a, "Apply");
        assertOpens(next(a), Set_Wallpaper_Activity.class);
    }

    // Rule: a drag that would leave the screen is ignored; pinch scale stays within 1x..2.5x.
    @Test
    public void dragInsideScreenPinchClamped() {
        PreviewActivity a = preview();
        View v = a.dialClock;
        // Trace: (10,10) is accepted; -20 in x would reach x=-10 and is ignored; a full screen
        // height down is ignored, so y stays 10; the last drag ends exactly at screenWidth - width
        // and is accepted.
        drag(v, 10, 10);
        drag(v, -20, 0);
        drag(v, 0, a.screenHeight);
        drag(v, a.screenWidth - v.getWidth() - 10, 0);
        assertEquals(a.screenWidth - v.getWidth(), v.getX(), 0.01f);
        assertEquals(10f, v.getY(), 0.01f);
        // The stored x follows only accepted drags, so it equals the clamped view position.
        assertEquals(v.getX(), prefs("DATE").getFloat("x", -1), 0.01f);
        // Spacing 20 to 60 is a ratio of 3, which is held at the 2.5 ceiling.
        pinch(v, 20, 40, 60);
        assertEquals(2.5f, v.getScaleX(), 0.01f);
        assertEquals(2.5f, prefs("DATE").getFloat("Sizey", -1), 0.01f);
        // From 2.5, a spacing of 60 to 15 would shrink the scale well below 1, so it stops at the
        // 1 floor.
        pinch(v, 60, 30, 15);
        assertEquals(1f, v.getScaleX(), 0.01f);
        assertEquals(1f, prefs("DATE").getFloat("Sizex", -1), 0.01f);

        DigitalPreviewActivity d = digital(new ClockItem(2131231242, 2131099703, 2131099702, 2131099703));
        // Both drags would move the digital clock off screen, so x stays 0 and "DigitalX" is never
        // written.
        drag(d.clock, -1, 0);
        drag(d.clock, d.screenWidth, 0);
        assertEquals(0f, d.clock.getX(), 0.01f);
        assertFalse(prefs("DATE").contains("DigitalX"));
    }
}
