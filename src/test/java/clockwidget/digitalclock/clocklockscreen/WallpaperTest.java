/*
 * Robolectric tests that seed the CLOCK, DATE, SETTINGS and MyPrefs preferences. Each test then
 * either draws a wallpaper engine's clock into a 400 by 600 bitmap and checks its pixels, or
 * drives a preview activity and reads what it stores and which live wallpaper it launches. Pixel
 * checks go through near, which lets each colour channel differ by up to 40, and find, which
 * collects the bounding box of one colour. box and redHands turn those into assertions. Each test
 * gets a fresh application, so preferences and started intents do not carry over, though static
 * fields such as FullScreenContentCallback's ids do.
 */
package clockwidget.digitalclock.clocklockscreen;

import static clockwidget.digitalclock.clocklockscreen.StartupTest.tap;
import static clockwidget.digitalclock.clocklockscreen.StartupTest.tapOnScreen;
import static clockwidget.digitalclock.clocklockscreen.ScreenSaverTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.service.wallpaper.WallpaperService;
import android.util.Base64;
import clockwidget.digitalclock.clocklockscreen.activities.*;
import clockwidget.digitalclock.clocklockscreen.wallpaper.*;
import app.callbacks.FullScreenContentCallback;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
    /**
     * SEC, a second-hand drawable, is stored for all three hands, so every hand shows up in RED.
     * PHOTO is the solid colour of the fake photos built by png.
     */
    static final int RED = 0xFFD21414, SEC = R.drawable.hand_second_1dc, PHOTO = 0xFF3264C8;
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Mode 0 is MODE_PRIVATE. Callers use commit(), which writes synchronously, so the values are
     * in place before a service or activity is created.
     */
    SharedPreferences.Editor prefs(String name) {
        return app.getSharedPreferences(name, 0).edit();
    }

    /**
     * Builds an 8x8 image of one colour, compressed to PNG and Base64-encoded with flags 0
     * (DEFAULT, line-wrapped). This is the form in which the tests store photos under MyPrefs.
     */
    static String png(int color) {
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), 0);
    }

    /**
     * setupService creates the service, then a fresh engine is requested. drawClock is looked up
     * by reflection because WallpaperService.Engine declares no such method, so it must be public
     * on the engine's own class. The new bitmap starts fully transparent, so every pixel read back
     * was painted by drawClock.
     */
    Bitmap draw(Class<? extends WallpaperService> type) throws Exception {
        WallpaperService.Engine engine = Robolectric.setupService(type).onCreateEngine();
        Bitmap b = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        engine.getClass().getMethod("drawClock", Canvas.class).invoke(engine, new Canvas(b));
        return b;
    }

    /**
     * Compares the blue, green and red bytes (s = 0, 8, 16) and ignores alpha. For example,
     * 0xFF4A7E57 against 0xFF4A7257 differs by 12 in green only, so it counts as near.
     */
    static boolean near(int got, int want) {
        for (int s = 0; s < 24; s += 8)
            if (Math.abs((got >> s & 255) - (want >> s & 255)) > 40) return false;
        return true;
    }

    // {count, min x, min y, max x, max y} of the pixels of one colour
    static int[] find(Bitmap b, int color) {
        // With min starting at 9999 and max at -1, a colour that never appears gives count 0 and a
        // max below its min, which fails box.
        int[] r = {0, 9999, 9999, -1, -1};
        for (int x = 0; x < b.getWidth(); x++)
            for (int y = 0; y < b.getHeight(); y++)
                if (near(b.getPixel(x, y), color)) {
                    r[0]++;
                    r[1] = Math.min(r[1], x);
                    r[2] = Math.min(r[2], y);
                    r[3] = Math.max(r[3], x);
                    r[4] = Math.max(r[4], y);
                }
        return r;
    }

    static void box(Bitmap b, int color, int cx, int cy, int w) {
        int[] r = find(b, color);
        // min plus max equals twice the centre. With cx 160 and w 234, the face must span about x
        // 43 to 277. The three errors together must stay under 8. Height is not checked, only the
        // vertical centre.
        assertTrue(Arrays.toString(r), Math.abs(r[1] + r[3] - 2 * cx) + Math.abs(r[2] + r[4] - 2 * cy) + Math.abs(r[3] - r[1] - w) < 8);
    }

    // hands all stored as the red second hand: no default green minute or blue hour hand
    static void redHands(Bitmap b) {
        // Requiring more than 100 pixels near the hand colour shows that hands were drawn, not
        // just a stray matching pixel.
        assertTrue(find(b, RED)[0] > 100);
        assertEquals(0, find(b, 0xFF0A5A28)[0] + find(b, 0xFF141E5A)[0]);
    }

    // The chosen background, then the stored face and hands at the stored place and size
    @Test
    public void clockWallpaperDrawsStoredBackgroundAndClock() throws Exception {
        prefs("CLOCK").putInt("clocks", R.drawable.dial_093).putInt("Hour", SEC).putInt("Minute", SEC).putInt("Sec", SEC).commit();
        // The stored place (100, 150) and scale 1.2. The box call below expects the face centred
        // at (160, 210) and 234 wide.
        prefs("DATE").putFloat("x", 100).putFloat("y", 150).putFloat("Sizex", 1.2f).commit();
        prefs("SETTINGS").putBoolean("isEnabled", true).putInt("wallpaper", R.drawable.background_20a).commit();
        Bitmap b = draw(ClockWallpaperService.class);
        // Point (5, 5) lies outside the face, so it must show the background drawable's colour.
        assertTrue(near(b.getPixel(5, 5), 0xFF4A7257));
        box(b, 0xFF85C9F2, 160, 210, 234);
        redHands(b);
    }

    // Rule: background switch off -> no background; "wallpaper" 0 -> the cropped image
    @Test
    public void backgroundBranches() throws Exception {
        // With no preferences stored, the background switch is off and the bottom-right corner is
        // black.
        assertEquals(Color.BLACK, draw(ClockWallpaperService2.class).getPixel(395, 595));
        prefs("SETTINGS").putBoolean("isEnabled", true).putInt("wallpaper", 0).commit();
        // This service reads bitmap_key2, while the preview test stores its photo under
        // bitmap_key.
        prefs("MyPrefs").putString("bitmap_key2", png(PHOTO)).commit();
        assertTrue(near(draw(ClockWallpaperService2.class).getPixel(395, 595), PHOTO));
    }

    static String chosen(Activity a) {
        // getNextStartedActivity removes the intent from the queue, so each call sees the next
        // launch. If nothing was started it returns null, and the test fails.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, i.getAction());
        return ((ComponentName) i.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)).getClassName();
    }

    // Drag and pinch, apply opens the chooser (1a while 2a runs), the wallpaper draws photo, face, hands
    @Test
    public void photoClockPreviewAppliesAndWallpaperDraws() throws Exception {
        // These ids are set before the activity is built. Apply must copy them into CLOCK, as the
        // assertions below check.
        FullScreenContentCallback.hourHandId = FullScreenContentCallback.minuteHandId = FullScreenContentCallback.secondHandId = SEC;
        FullScreenContentCallback.dialId = R.drawable.dial_overlay_0fe;
        prefs("MyPrefs").putString("bitmap_key", png(PHOTO)).commit();
        Activity a = Robolectric.buildActivity(PreviewCustomActivity.class).setup().get();
        touch(a.findViewById(R.id.dialClock), DRAG_PINCH);
        // x, y and both scales are already saved under DATE after the gesture, before Apply is
        // tapped.
        assertEquals("30.0 20.0 1.5 1.5 ", floats(app.getSharedPreferences("DATE", 0), "x", "y", "Sizex", "Sizey"));
        tapOnScreen(a, "Apply");
        SharedPreferences clock = app.getSharedPreferences("CLOCK", 0);
        assertEquals(FullScreenContentCallback.dialId, clock.getInt("clocks", 0));
        assertEquals(3 * SEC, clock.getInt("Hour", 0) + clock.getInt("Minute", 0) + clock.getInt("Sec", 0));
        assertEquals(CustomWallpaperService2a.class.getName(), chosen(a));
        // With 2a marked as running, Apply in the neon preview must pick 1a instead.
        SpeakingTest.running(CustomWallpaperService2a.class);
        Activity neon = Robolectric.buildActivity(PreviewNeonCustomActivity.class).setup().get();
        tap(neon, "Apply");
        assertEquals(CustomWallpaperService1a.class.getName(), chosen(neon));

        // 2a draws the photo 110 wide and the face 135 wide, both centred at (90, 80).
        Bitmap b = draw(CustomWallpaperService2a.class);
        box(b, PHOTO, 90, 80, 110);
        box(b, 0xFF85F2AF, 90, 80, 135);
        redHands(b);
        touch(neon.findViewById(R.id.dialClock), DRAG_PINCH);
        // 2.25 is 1.5 × 1.5: the neon preview starts from the 1.5 saved in DATE, and one more
        // DRAG_PINCH scales it by 1.5 again.
        assertEquals(2.25f, neon.findViewById(R.id.dialClock).getScaleX(), 0);
        // With dialId 0, a newly built PreviewCustomActivity is already finishing once set up.
        FullScreenContentCallback.dialId = 0;
        assertTrue(Robolectric.buildActivity(PreviewCustomActivity.class).setup().get().isFinishing());
    }
}
