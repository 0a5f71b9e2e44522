/*
 * Checks the launch flow from splash to language choice to the landing and start screens, and also
 * hosts the tap helpers the other test classes import. find walks the view tree for a TextView by
 * its text; tap clicks it directly, while tapOnScreen sends a real touch at its centre. Timing is
 * driven with idle, which advances the main looper clock. Language choices are read back from the
 * "DATE" preferences as "language" and "LangPos", together with the default Locale.
 */
package clockwidget.digitalclock.clocklockscreen;

import static clockwidget.digitalclock.clocklockscreen.GalleryTest.assertOpens;
import static clockwidget.digitalclock.clocklockscreen.GalleryTest.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import clockwidget.digitalclock.clocklockscreen.activities.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * OPTIONS and CODES are parallel: option i stores CODES[i] with position i + 1, so french, at
     * index 3, stores "fr" and 4.
     */
    private static final int[] OPTIONS = {R.id.english_option, R.id.arabic_option, R.id.bengali_option, R.id.french_option,
            R.id.german_option, R.id.hindi_option, R.id.japanese_option, R.id.urdu_option, R.id.vietnamese_option};
    private static final String[] CODES = {"en", "ar", "bn", "fr", "de", "hi", "ja", "ur", "vi"};

    /**
     * These static fields outlive a single test, so they are cleared before each one to keep tests
     * independent.
     */
    @Before
    public void reset() {
        ads.AdState.interstitial = null;
        app.adapter.WidgetStyleProvider.instance = null;
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Depth-first and in child order, so the first TextView whose text equals text wins;
     * contentEquals compares styled text by its characters.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * performClick skips touch dispatch, so the view is clicked even if something covers it.
     */
    static void tap(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        v.performClick();
    }

    // A finger tap sent through the window at the centre of the view that shows text: it lands on whatever lies on top there.
    static void tapOnScreen(Activity a, String text) {
        View root = a.getWindow().getDecorView(), v = find(root, text);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // getLocationInWindow gives the top-left corner, and half the size is added to reach the
        // centre.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        // Runs tasks posted by the click without moving the clock forward.
        idle(0);
    }

    private static SharedPreferences date() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("DATE", Context.MODE_PRIVATE);
    }

    /**
     * An option counts as checked when its image was created from ic_check.
     */
    private static boolean checked(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId() == R.drawable.ic_check;
    }

    // Launcher splash ticks its clock, no ad loads, and at 10 s LanguageActivity opens and the splash finishes
    @Test
    public void splashOpensLanguageAfterTenSeconds() {
        Context c = RuntimeEnvironment.getApplication();
        Intent launch = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        // The clock value at launch is kept so the test can check that it advanced about 10 s.
        long shown = splash.clock.time.toMillis(false);
        // At 9.9 s nothing has opened; the next 100 ms crosses the 10 s mark.
        idle(9900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        assertFalse(splash.adLoaded);
        idle(100);
        assertOpens(next(splash), LanguageActivity.class);
        assertTrue(splash.isFinishing());
        assertEquals(10000, splash.clock.time.toMillis(false) - shown, 1000);
    }

    // Tapping an option moves the check mark; apply stores the choice and 2 s later dismisses and opens LandingActivity
    @Test
    public void languageApplyStoresChoiceAndOpensLanding() {
        LanguageActivity a = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        ImageView english = a.findViewById(R.id.english_option), french = a.findViewById(R.id.french_option);
        assertTrue(checked(english));
        french.performClick();
        assertTrue(checked(french));
        assertFalse(checked(english));
        tap(a, "Apply");
        assertEquals("fr", date().getString("language", null));
        assertEquals(4, date().getInt("LangPos", 0));
        assertEquals("fr", Locale.getDefault().getLanguage());
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The dialog is still up at 1999 ms; the last millisecond dismisses it and opens
        // LandingActivity.
        idle(1999);
        assertTrue(d.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        idle(1);
        assertFalse(d.isShowing());
        assertOpens(next(a), LandingActivity.class);
    }

    // Start screen language dialog, rate and share intents, get started
    @Test
    public void startScreenActions() {
        StartAppActivity a = Robolectric.buildActivity(StartAppActivity.class).setup().get();
        tap(a, "Language");
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Choosing lang8 is expected to store "pt", switch the default Locale and close the
        // dialog.
        d.findViewById(R.id.lang8).performClick();
        assertEquals("pt", date().getString("language", null));
        assertEquals("pt", Locale.getDefault().getLanguage());
        assertFalse(d.isShowing());
        tap(a, "Rate");
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=" + a.getPackageName()), rate.getData());
        tap(a, "Share");
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + a.getPackageName()));
        tap(a, "Get started");
        assertOpens(next(a), MainActivity.class);
    }

    // Rule: LanguageActivity positions 1-9 map to their codes; the saved position is checked, an unknown one saves nothing; a screen left before 2 s opens nothing
    @Test
    public void languageCodes() {
        LanguageActivity a = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        for (int i = 0; i < 9; i++) {
            a.findViewById(OPTIONS[i]).performClick();
            tap(a, "Apply");
            assertEquals(CODES[i], date().getString("language", null));
            assertEquals(i + 1, date().getInt("LangPos", 0));
            // Waiting 2 s after each Apply lets that round's dialog close before the next option
            // is clicked.
            idle(2000);
        }
        // A stored position of 8 checks only index 7, Urdu, because positions start at 1.
        date().edit().putInt("LangPos", 8).commit();
        LanguageActivity urdu = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        for (int i = 0; i < 9; i++) assertEquals(i == 7, checked(urdu.findViewById(OPTIONS[i])));
        // Position 12 matches no option, so nothing is checked and Apply leaves the stored "xx"
        // untouched, yet LandingActivity still opens 2 s later.
        date().edit().putInt("LangPos", 12).putString("language", "xx").commit();
        LanguageActivity none = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        for (int id : OPTIONS) assertFalse(checked(none.findViewById(id)));
        tap(none, "Apply");
        assertEquals("xx", date().getString("language", null));
        idle(2000);
        assertOpens(next(none), LandingActivity.class);
        // The activity is destroyed before its 2 s delay runs out, so no launch may follow.
        ActivityController<LanguageActivity> left = Robolectric.buildActivity(LanguageActivity.class).setup();
        shadowOf(left.get()).clearNextStartedActivities();
        tap(left.get(), "Apply");
        left.pause().stop().destroy();
        idle(2000);
        assertNull(next(left.get()));
    }
}
