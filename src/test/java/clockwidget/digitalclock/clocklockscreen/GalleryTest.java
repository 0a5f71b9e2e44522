/*
 * Supplies the static helpers the other test classes import: building activities, reading
 * preferences and drawable resource ids, and reading started intents and dialogs. It then tests
 * each clock gallery. Each gallery test checks that stepping stays within the list and that rows
 * from a threshold up show a lock. Unlocking must store a SETTINGS key before the row opens its
 * preview with the item's dial and hand ids.
 */
package clockwidget.digitalclock.clocklockscreen;

import static clockwidget.digitalclock.clocklockscreen.StartupTest.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.view.*;

import app.values.ClockItem;
import clockwidget.digitalclock.clocklockscreen.activities.*;
import clockwidget.digitalclock.clocklockscreen.clocks.AnalogClock1;
import clockwidget.digitalclock.clocklockscreen.wallpaper.ClockWallpaperService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;
import org.robolectric.*;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    static <T extends Activity> T start(Class<T> c, Intent i) {
        // setup() runs the activity through create, start, resume and visible, so views are
        // attached before the helpers read them. The intent may be null.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static int res(Object drawable) {
        return shadowOf((android.graphics.drawable.Drawable) drawable).getCreatedFromResId();
    }

    static Intent next(Activity a) {
        // Each call consumes one started intent, so calling it twice returns the next one or null.
        return shadowOf(a).getNextStartedActivity();
    }

    static void assertOpens(Intent i, Class<?> c) {
        assertEquals(c.getName(), i.getComponent().getClassName());
    }

    static View row(Activity a, int grid, int i) {
        // Only attached child views count, so a recycler row must be among those currently laid
        // out.
        return ((ViewGroup) a.findViewById(grid)).getChildAt(i);
    }

    static boolean locked(Activity a, int grid, int i) {
        return row(a, grid, i).findViewById(R.id.lock_icon).getVisibility() == View.VISIBLE;
    }

    static boolean dialogTap(int id) {
        // Clicks, then reports whether the dialog still shows; false means the click dismissed it.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        return ShadowDialog.getLatestDialog().isShowing();
    }

    static void assertPreview(Intent i, Class<?> c, ClockItem item) {
        assertOpens(i, c);
        // The extras position, hr, min and sec are compared to the item's dial, hour, minute and
        // second ids in that order.
        assertArrayEquals(new int[]{item.dial, item.hourHand, item.minuteHand, item.secondHand},
                new int[]{i.getIntExtra("position", 0), i.getIntExtra("hr", 0), i.getIntExtra("min", 0), i.getIntExtra("sec", 0)});
    }

    // Stepping rule: forward reaches the last dial and stops there, backward stops at the first.
    static void assertSteps(Activity a, AnalogClock1 clock, ArrayList<ClockItem> dials, int count) {
        assertEquals(count, dials.size());
        tap(a, "Previous");
        assertEquals(dials.get(0).dial, res(clock.dialDrawable));
        tap(a, "Next");
        assertEquals(dials.get(1).hourHand, res(clock.hourHand));
        for (int i = 0; i < count; i++) tap(a, "Next");
        assertEquals(dials.get(count - 1).dial, res(clock.dialDrawable));
        for (int i = 0; i < count; i++) tap(a, "Previous");
        assertEquals(dials.get(0).dial, res(clock.dialDrawable));
    }

    // The analog gallery steps its 12 dials; a free row opens PreviewActivity with that dial.
    @Test
    public void analogGallery() {
        AnalogActivity a = start(AnalogActivity.class, null);
        assertSteps(a, a.clock, a.dialItems, 12);
        assertEquals(12, ((ViewGroup) a.findViewById(R.id.grid)).getChildCount());
        row(a, R.id.grid, 1).performClick();
        assertPreview(next(a), PreviewActivity.class, a.dialItems.get(1));
    }

    // Lock rule: rows 0-2 free, row 3 locked; cancel only dismisses; unlock stores the key and opens.
    @Test
    public void analogLockedRow() {
        // The controller is kept so that pause and resume can refresh the lock icons later.
        ActivityController<AnalogActivity> c = Robolectric.buildActivity(AnalogActivity.class).setup();
        AnalogActivity a = c.get();
        assertFalse(locked(a, R.id.grid, 2));
        assertTrue(locked(a, R.id.grid, 3));
        row(a, R.id.grid, 3).performClick();
        assertFalse(dialogTap(R.id.tv_dialog_cancel));
        assertNull(next(a));
        // Cancel must write no unlock key.
        assertFalse(prefs("SETTINGS").contains("analogclock_3"));
        row(a, R.id.grid, 3).performClick();
        assertFalse(dialogTap(R.id.tv_dialog_unlock));
        assertTrue(prefs("SETTINGS").getBoolean("analogclock_3", false));
        assertPreview(next(a), PreviewActivity.class, a.dialItems.get(3));
        // After resume, row 3 shows as unlocked while row 4 stays locked.
        c.pause().resume();
        assertFalse(locked(a, R.id.grid, 3));
        assertTrue(locked(a, R.id.grid, 4));
    }

    // The digital gallery steps backgrounds; open and unlocked rows start DigitalPreviewActivity.
    @Test
    public void digitalGallery() {
        DigitalActivity a = start(DigitalActivity.class, null);
        assertEquals(9, ((ViewGroup) a.findViewById(R.id.recycler_view)).getChildCount());
        tap(a, "Previous");
        assertEquals(a.layoutList.get(0).background, res(a.backgroundLayout.getBackground()));
        a.timeText.onVisibilityAggregated(true); // Robolectric's windows report GONE; on a device the shown window tells it
        // hh:mm is the 12-hour format, taken from Robolectric's controlled clock.
        assertEquals(new SimpleDateFormat("hh:mm").format(new Date(ShadowSystem.currentTimeMillis())), a.timeText.getText().toString());
        tap(a, "Next");
        assertEquals(a.layoutList.get(1).background, res(a.backgroundLayout.getBackground()));
        // Nine Nexts from index 1 would run past index 8, so the view must stay on the last
        // background.
        for (int i = 0; i < 9; i++) tap(a, "Next");
        assertEquals(a.layoutList.get(8).background, res(a.backgroundLayout.getBackground()));
        row(a, R.id.recycler_view, 2).performClick();
        Intent i = next(a);
        assertOpens(i, DigitalPreviewActivity.class);
        // The row passes its item as a Serializable "digital" extra.
        assertEquals(a.layoutList.get(2).timeColor, ((ClockItem) i.getSerializableExtra("digital")).timeColor);
        assertTrue(locked(a, R.id.recycler_view, 3));
        row(a, R.id.recycler_view, 3).performClick();
        assertNull(next(a));
        dialogTap(R.id.tv_dialog_unlock);
        assertTrue(prefs("SETTINGS").getBoolean("Digitalclock_3", false));
        assertEquals(a.layoutList.get(3).background, ((ClockItem) next(a).getSerializableExtra("digital")).background);
    }

    // Neon, animal and animated galleries step their dials; neon and animal rows open PreviewActivity.
    @Test
    public void neonAnimalAnimatedGalleries() {
        NeonActivity n = start(NeonActivity.class, null);
        assertSteps(n, n.dialClock, n.items, 9);
        row(n, R.id.rv, 0).performClick();
        assertPreview(next(n), PreviewActivity.class, (ClockItem) n.items.get(0));
        row(n, R.id.rv, 5).performClick();
        // Unlocking neon row 5 stores Neonclock_5 before the preview opens.
        dialogTap(R.id.tv_dialog_unlock);
        assertTrue(prefs("SETTINGS").getBoolean("Neonclock_5", false));
        assertPreview(next(n), PreviewActivity.class, (ClockItem) n.items.get(5));

        AnimalActivity m = start(AnimalActivity.class, null);
        assertSteps(m, m.clock, m.dialItems, 9);
        assertTrue(locked(m, R.id.grid, 4));
        row(m, R.id.grid, 4).performClick();
        assertNull(next(m));
        dialogTap(R.id.tv_dialog_unlock);
        assertTrue(prefs("SETTINGS").getBoolean("Animalclock_4", false));
        assertPreview(next(m), PreviewActivity.class, m.dialItems.get(4));

        AnimatedActivity d = start(AnimatedActivity.class, null);
        assertSteps(d, d.clock, d.dialItems, 9);
    }

    static void touch(View row) {
        // A down event and an up event 50 ms later go to the parent at the row's centre, in the
        // parent's coordinates. The grid's own touch handling then decides the tap, rather than
        // performClick on the row.
        ViewGroup g = (ViewGroup) row.getParent();
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        g.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        g.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    // Cartoon grid taps open ScreenSaverPreview, row 6 PreviewActivity; clock() opens the chooser.
    @Test
    public void cartoonClocks() {
        // Overlay permission is granted before the screen is built.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity2 a = start(MainActivity2.class, null);
        assertEquals(9, ((ViewGroup) a.findViewById(R.id.grid_view_all)).getChildCount());
        for (int i = 0; i < 9; i++) assertFalse(locked(a, R.id.grid_view_all, i));
        assertNull(StartupTest.find(a.getWindow().getDecorView(), "Next")); // forward / backward always throw
        // Equal tops mean rows 0 and 1 sit side by side in one grid row.
        assertEquals(row(a, R.id.grid_view_all, 0).getTop(), row(a, R.id.grid_view_all, 1).getTop());
        touch(row(a, R.id.grid_view_all, 1));
        assertPreview(next(a), ScreenSaverPreview.class, new ClockItem(R.drawable.img_analog_clock_3, R.drawable.img_hour_hand, R.drawable.img_minute_hand, R.drawable.img_second_hand));
        touch(row(a, R.id.grid_view_all, 6));
        assertPreview(next(a), PreviewActivity.class, new ClockItem(R.drawable.img_analog_clock_8, R.drawable.img_hour_hand, R.drawable.img_minute_hand, R.drawable.img_second_hand));
        tap(a, "Clock wallpaper");
        // The chosen clock drawable is stored under "clocks" in CLOCK before the chooser opens.
        assertEquals(R.drawable.img_clock_4, prefs("CLOCK").getInt("clocks", 0));
        assertEquals(ClockWallpaperService.class.getName(), PreviewTest.chooserService(a));
    }
}
