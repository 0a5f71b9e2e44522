/*
 * Robolectric tests for navigation from the home and clock-menu screens and for interstitial
 * timing. Static ad state is reset before each test. Screens are opened with their launch-time
 * intents cleared, so each assertion sees only the activity a tap started. The timing test moves
 * BitmapStore.lastAdTime by hand to place calls either side of the 20 s gap.
 */
package clockwidget.digitalclock.clocklockscreen;

import static clockwidget.digitalclock.clocklockscreen.GalleryTest.assertOpens;
import static clockwidget.digitalclock.clocklockscreen.GalleryTest.next;
import static clockwidget.digitalclock.clocklockscreen.StartupTest.find;
import static clockwidget.digitalclock.clocklockscreen.StartupTest.idle;
import static clockwidget.digitalclock.clocklockscreen.StartupTest.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import clockwidget.digitalclock.clocklockscreen.activities.*;

import ads.AdState;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import storage.BitmapStore;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Before
    public void reset() {
        AdState.interstitial = null;
        BitmapStore.lastAdTime = 0;
        app.adapter.WidgetStyleProvider.instance = null;
    }

    private static <T extends android.app.Activity> T open(Class<T> c) {
        T a = Robolectric.buildActivity(c).setup().get();
        // This drops anything started during setup, so next() sees only what a later tap opens.
        shadowOf(a).clearNextStartedActivities();
        return a;
    }

    // Home buttons and the six drawer options, each closing the drawer first
    @Test
    public void landingOpensScreensAndDrawerOptions() {
        LandingActivity a = open(LandingActivity.class);
        tap(a, "Clocks");
        assertOpens(next(a), MainActivity.class);
        tap(a, "Backgrounds");
        assertOpens(next(a), BackgroundActivity.class);
        int[] ids = {R.id.first, R.id.second, R.id.third, R.id.fourth, R.id.fifth, R.id.sixth};
        Class<?>[] screens = {MainActivity.class, BackgroundActivity.class, MainActivity2.class,
                SpeakingClockActivity.class, ScreenSaverListActivity.class, LanguageActivity.class};
        // The options' shared panel is two levels above the first option.
        View panel = (View) a.findViewById(R.id.first).getParent().getParent();
        for (int i = 0; i < 6; i++) {
            assertNotEquals(View.VISIBLE, panel.getVisibility());
            // A down event at x 1, y 200, at the drawer's left edge, is what makes the panel
            // visible.
            a.drawer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 200, 0));
            assertEquals(View.VISIBLE, panel.getVisibility());
            a.findViewById(ids[i]).performClick();
            // The panel is already GONE when the option's screen opens.
            assertEquals(View.GONE, panel.getVisibility());
            assertOpens(next(a), screens[i]);
        }
    }

    // Clock menu buttons and the two source dialogs opening the four editors
    @Test
    public void clockMenuOpensEachScreen() {
        MainActivity a = open(MainActivity.class);
        String[] buttons = {"Analog", "Digital", "Neon", "Speak", "Screen saver", "Animated", "Animal"};
        Class<?>[] screens = {AnalogActivity.class, DigitalActivity.class, NeonActivity.class, SpeakingClockActivity.class,
                ScreenSaverListActivity.class, AnimatedActivity.class, AnimalActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            tap(a, buttons[i]);
            assertOpens(next(a), screens[i]);
        }
        // Each menu button opens a source dialog. The gallery option leads to the photo editors
        // and the camera option to the default editors.
        String[] menu = {"Photo clock", "Photo clock", "Photo neon", "Photo neon"};
        int[] option = {R.id.gallery_option, R.id.camera_option, R.id.gallery_option, R.id.camera_option};
        Class<?>[] editors = {CustomActivity.class, CustomDefaultActivity.class, CustomNeonActivity.class, CustomDefaultNeonActivity.class};
        for (int i = 0; i < 4; i++) {
            tap(a, menu[i]);
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            d.findViewById(option[i]).performClick();
            assertFalse(d.isShowing());
            assertOpens(next(a), editors[i]);
        }
    }

    // RingActivity and Set_Wallpaper_Activity show their layouts
    @Test
    public void ringAndWallpaperShowLayouts() {
        assertNotNull(find(open(RingActivity.class).getWindow().getDecorView(), "Alarm"));
        assertNotNull(find(open(Set_Wallpaper_Activity.class).getWindow().getDecorView(),
                "Set the clock as live wallpaper in the system settings"));
    }

    // Rule: openWithAd / openWithAdOnce show a loaded ad only 20 s after the last one (MainActivity: never on an instance's first call)
    @Test
    public void adTimingRule() {
        LandingActivity land = open(LandingActivity.class);
        AdState.interstitial = new InterstitialAd();
        // 15 s is under the 20 s gap, so the screen opens directly and the loaded ad is kept.
        BitmapStore.lastAdTime = System.currentTimeMillis() - 15000;
        tap(land, "Clocks");
        assertOpens(next(land), MainActivity.class);
        assertNotNull(AdState.interstitial);
        // Exactly 20 s meets the gap, so the ad shows first and no screen starts until the looper
        // runs.
        BitmapStore.lastAdTime = System.currentTimeMillis() - 20000;
        tap(land, "Backgrounds");
        assertNull(next(land));
        long before = System.currentTimeMillis();
        idle(1);
        assertOpens(next(land), BackgroundActivity.class);
        assertNull(AdState.interstitial);
        // Showing the ad resets lastAdTime to a time within this window.
        assertTrue(BitmapStore.lastAdTime >= before && BitmapStore.lastAdTime <= System.currentTimeMillis());

        MainActivity main = open(MainActivity.class);
        AdState.interstitial = new InterstitialAd();
        // The new MainActivity starts 30 s after the last ad. Its first tap (Analog) still opens
        // directly, and only the second (Neon) shows the ad.
        BitmapStore.lastAdTime -= 30000;
        tap(main, "Analog");
        assertOpens(next(main), AnalogActivity.class);
        tap(main, "Neon");
        assertNull(next(main));
        idle(1);
        assertOpens(next(main), NeonActivity.class);
        assertNull(AdState.interstitial);
        // The ad was just shown, so a fresh ad is not used and Digital opens at once.
        AdState.interstitial = new InterstitialAd();
        tap(main, "Digital");
        assertOpens(next(main), DigitalActivity.class);
        // Moving back another 20 s reaches the gap, so the next Digital tap shows the ad first.
        BitmapStore.lastAdTime -= 20000;
        tap(main, "Digital");
        assertNull(next(main));
        idle(1);
        assertOpens(next(main), DigitalActivity.class);
    }
}
