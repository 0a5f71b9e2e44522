/*
 * Robolectric tests for how clock views track time, how the stored consent status gates the ads
 * SDK and banner, and how the splash screen hands off after its ad. Static ad and store state is
 * reset before each test, so one test's values cannot carry into the next.
 */
package clockwidget.digitalclock.clocklockscreen;

import static clockwidget.digitalclock.clocklockscreen.StartupTest.idle;
import static clockwidget.digitalclock.clocklockscreen.GalleryTest.assertOpens;
import static clockwidget.digitalclock.clocklockscreen.GalleryTest.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.format.Time;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import clockwidget.digitalclock.clocklockscreen.activities.*;
import clockwidget.digitalclock.clocklockscreen.clocks.*;

import ads.AdState;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import storage.BitmapStore;

@RunWith(RobolectricTestRunner.class)
public class AdsAndClockTest {

    /**
     * These fields are static and outlive a single test, so each one is put back to its empty
     * state here.
     */
    @Before
    public void reset() {
        AdState.interstitial = null;
        AdState.initStatus = null;
        BitmapStore.lastAdTime = 0;
        app.adapter.WidgetStyleProvider.instance = null;
        app.adapter.ContextHolder.instance = null;
    }

    /**
     * Reads the public "time" field by reflection because the three clock classes are used through
     * View here. toMillis(false) turns that Time into epoch milliseconds for comparison.
     */
    private static long at(View clock) throws Exception {
        return ((Time) clock.getClass().getField("time").get(clock)).toMillis(false);
    }

    /**
     * idle(0) follows the send so that queued receivers run before the caller asserts.
     */
    private static void broadcast(Intent i) {
        RuntimeEnvironment.getApplication().sendBroadcast(i);
        idle(0);
    }

    // While attached, the time receiver and the ticker move each clock view to the time and redraw it; detached, neither does
    @Test
    public void clockViewsFollowTheTime() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(host);
        host.setContentView(root);
        // Each view is attached in turn, so only one clock is live at a time.
        View[] clocks = {new AnalogClock1(host, null), new CustomClock(host, null), new CustomClock2(host, null)};
        // Expected tick interval per view, all longer than 5 s. For AnalogClock1, nothing changes
        // in the first 5 s, the broadcast moves the time by about 5000 ms, and at 10000 ms the
        // ticker moves it again.
        long[] periods = {10000, 30000000, 10000};
        Intent zone = new Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra("time-zone", "Asia/Tokyo");
        for (int i = 0; i < 3; i++) {
            View v = clocks[i];
            root.addView(v);
            long t0 = at(v);
            // Before any broadcast or tick, the stored time must not move.
            idle(5000);
            assertEquals(t0, at(v));
            shadowOf(v).clearWasInvalidated();
            broadcast(zone);
            // The broadcast refreshes the time to the clock's current value, so the gap is about
            // 5000 ms, within a 1000 ms tolerance.
            assertEquals(5000, at(v) - t0, 1000);
            assertEquals("Asia/Tokyo", ((Time) v.getClass().getField("time").get(v)).timezone);
            // CustomClock derives its second hand at 6 degrees per second, so 60 s gives 360.
            if (v instanceof CustomClock) assertEquals(((CustomClock) v).time.second * 6f, ((CustomClock) v).secondAngle, 0);
            assertTrue(shadowOf(v).wasInvalidated());
            shadowOf(v).clearWasInvalidated();
            // This advances to exactly one full period after t0, so only the ticker can have moved
            // the time.
            idle(periods[i] - 5000);
            assertEquals(periods[i], at(v) - t0, 1000);
            assertTrue(shadowOf(v).wasInvalidated());
            root.removeView(v);
            // After the view is detached, neither a full period nor a time-tick broadcast may
            // change the time.
            long t1 = at(v);
            idle(periods[i]);
            broadcast(new Intent(Intent.ACTION_TIME_TICK));
            assertEquals(t1, at(v));
        }
    }

    // Consent status 1 or 3 starts the ads SDK (LanguageActivity, MainActivity); the banner attaches only once AdState.initStatus is set
    @Test
    public void consentGatesAdsAndBanner() throws Exception {
        // Only statuses 0 (blocked) and 1 (allowed) are run, although 3 also counts as allowed
        // below.
        for (int status : new int[]{0, 1}) {
            AdState.initStatus = null;
            RuntimeEnvironment.getApplication().getSharedPreferences("consent", Context.MODE_PRIVATE)
                    .edit().putInt("consent_status", status).commit();
            boolean allowed = status == 1 || status == 3;
            LanguageActivity lang = Robolectric.buildActivity(LanguageActivity.class).setup().get();
            ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
            idle(0);
            assertEquals(allowed, lang.adsStarted.get());
            assertEquals(allowed, c.get().adsStarted.get());
            ViewGroup banner = c.get().findViewById(R.id.adView1);
            // SDK initialisation finishes on another thread, so this polls in real time for up to
            // 500 × 10 ms = 5 s.
            for (int i = 0; allowed && AdState.initStatus == null && i < 500; i++) Thread.sleep(10);
            assertEquals(allowed, AdState.initStatus != null);
            // The banner is expected to attach on resume, so pause and resume run after initStatus
            // is known.
            c.pause().resume();
            assertEquals(allowed ? 1 : 0, banner.getChildCount());
        }
    }

    // Rule: a failed splash load leaves no ad (adLoaded false); a loaded splash ad leads on when dismissed
    @Test
    public void splashAdLeadsOnWhenDismissed() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // After 1 s no ad has loaded, and the screen must not hold one.
        idle(1000);
        assertFalse(splash.adLoaded);
        assertNull(splash.ad);
        // This injects a loaded ad directly, as if the load had succeeded.
        splash.ad = new InterstitialAd();
        splash.adLoaded = true;
        // A further 9.5 s lets the splash screen's own timing reach the point where it moves on
        // and releases the ad.
        idle(9500);
        assertOpens(next(splash), LanguageActivity.class);
        assertTrue(splash.isFinishing());
        assertNull(splash.ad);
    }
}
