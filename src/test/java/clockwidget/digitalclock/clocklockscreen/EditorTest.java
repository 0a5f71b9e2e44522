/*
 * Robolectric tests for the background and photo-clock editors. They use the gallery helpers plus
 * local ones. One makes an image-pick intent resolvable, and one checks the request code of the
 * next started-for-result intent. One answers the gallery and crop requests in order, and one taps
 * the same row in four pickers. Each test follows an editor through picking, unlocking or cropping
 * to the preview intent it opens and the preferences it writes.
 */
package clockwidget.digitalclock.clocklockscreen;

import static clockwidget.digitalclock.clocklockscreen.StartupTest.tap;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.app.Activity.RESULT_OK;
import static clockwidget.digitalclock.clocklockscreen.GalleryTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import app.values.Position;
import clockwidget.digitalclock.clocklockscreen.activities.*;
import app.callbacks.FullScreenContentCallback;
import crop.CropActivity;

import org.junit.Test;
import org.robolectric.*;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * The four list ids are used in parallel with the array pickAll returns, so position k of the
     * result comes from position k here. The neon order starts with the minute list.
     */
    static final int[] PHOTO_LISTS = {R.id.hour_list, R.id.minute_list, R.id.second_list, R.id.dial_list};
    static final int[] NEON_LISTS = {R.id.default_clock_rv_minute_hand, R.id.default_clock_rv_hour_hand, R.id.default_clock_rv_second_hand, R.id.default_clock_rv_dial};

    static Activity withGallery(Class<? extends Activity> c) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "gallery";
        info.activityInfo.name = "gallery.Pick";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"), info);
        return start(c, null);
    }

    /**
     * Throws NullPointerException if no activity was started for a result, and fails if the
     * request code differs.
     */
    static IntentForResult nextForResult(Activity a, int code) {
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(code, r.requestCode);
        return r;
    }

    // Answers the gallery request with an image, then the crop request (69) with its output.
    static IntentForResult pickAndCrop(Activity a, int galleryCode) {
        IntentForResult pick = nextForResult(a, galleryCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(a).receiveResult(pick.intent, RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        IntentForResult crop = nextForResult(a, 69);
        assertOpens(crop.intent, CropActivity.class);
        shadowOf(a).receiveResult(crop.intent, RESULT_OK, new Intent().putExtra(CropActivity.OUTPUT_URI, (Uri) crop.intent.getParcelableExtra(CropActivity.OUTPUT_URI)));
        return crop;
    }

    // Taps a row in each of the four pickers, then done; returns the drawables those rows show.
    static int[] pickAll(Activity a, int[] lists, int row, int done) {
        int[] shown = new int[4];
        for (int k = 0; k < 4; k++) {
            View v = row(a, lists[k], row);
            v.performClick();
            shown[k] = res(((ImageView) v.findViewById(R.id.thumbnail)).getDrawable());
        }
        a.findViewById(done).performClick();
        return shown;
    }

    // With the lock rule: 46 backgrounds, locked from row 4 until unlocked; the switch toggles; apply stores the choice.
    @Test
    public void backgroundGrid() {
        BackgroundActivity a = start(BackgroundActivity.class, null);
        // The grid holds 46 rows. Rows 0 to 3 show no lock, and row 4 does.
        assertEquals(46, ((android.view.ViewGroup) a.findViewById(R.id.grid)).getChildCount());
        assertFalse(locked(a, R.id.grid, 3));
        assertTrue(locked(a, R.id.grid, 4));
        row(a, R.id.grid, 3).performClick();
        Intent open = next(a);
        // The wallpaper extra carries the offset of the Position at that index.
        int wall = ((Position) a.imageIds.get(3)).offset;
        assertEquals(wall, open.getIntExtra("wallpaper", 0));
        row(a, R.id.grid, 4).performClick();
        // A locked row starts nothing; it shows the unlock dialog instead.
        assertNull(next(a));
        // Unlock both closes the dialog and stores enablewall_4, after which the preview opens for
        // row 4.
        assertFalse(dialogTap(R.id.tv_dialog_unlock));
        assertTrue(prefs("SETTINGS").getBoolean("enablewall_4", false));
        assertEquals(((Position) a.imageIds.get(4)).offset, next(a).getIntExtra("wallpaper", 0));
        a.switchImage.performClick();
        // Each default is the opposite of the expected value, so a missing key fails the
        // assertion. Two taps give true, then false.
        assertTrue(prefs("SETTINGS").getBoolean("isEnabled", false));
        a.switchImage.performClick();
        assertFalse(prefs("SETTINGS").getBoolean("isEnabled", true));

        // This reuses the intent captured from the free row, so the preview shows that wallpaper.
        BackPreviewActivity b = start(BackPreviewActivity.class, open);
        assertEquals(wall, res(b.wallpaperView.getDrawable()));
        tap(b, "Apply");
        assertEquals(wall, prefs("SETTINGS").getInt("wallpaper", 0));
        assertTrue(b.isFinishing());
    }

    // Gallery -> crop -> BackPreviewActivity shows the cropped bitmap, only apply stores it (0); without the bitmap it closes; a cancelled pick closes.
    @Test
    public void backgroundFromGallery() {
        BackgroundActivity a = (BackgroundActivity) withGallery(BackgroundActivity.class);
        tap(a, "Gallery");
        // The gallery request code is 11 here.
        pickAndCrop(a, 11);
        Intent i = next(a);
        BackPreviewActivity b = start(BackPreviewActivity.class, i);
        assertEquals(FullScreenContentCallback.croppedBackground.getWidth(), ((BitmapDrawable) b.wallpaperView.getDrawable()).getBitmap().getWidth());
        // A second preview that finishes without Apply must leave bitmap_key2 unset.
        start(BackPreviewActivity.class, i).finish(null);
        assertNull(prefs("MyPrefs").getString("bitmap_key2", null));
        tap(b, "Apply");
        // A gallery background is stored as wallpaper 0. The default of 5 makes a missing key
        // fail.
        assertEquals(0, prefs("SETTINGS").getInt("wallpaper", 5));
        assertNotNull(prefs("MyPrefs").getString("bitmap_key2", null));
        // Without the cropped bitmap, a newly opened preview finishes at once.
        FullScreenContentCallback.croppedBackground = null;
        assertTrue(start(BackPreviewActivity.class, i).isFinishing());
        tap(a, "Gallery");
        // A cancelled pick finishes the background screen itself.
        shadowOf(a).receiveResult(nextForResult(a, 11).intent, Activity.RESULT_CANCELED, null);
        assertTrue(a.isFinishing());
    }

    static void photoClock(Class<? extends Activity> c, int max, int[] lists, int done, Class<?> preview) {
        // Denying first forces the permission request (code 100). A grant result is then delivered
        // by hand, where 0 is PERMISSION_GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(READ_MEDIA_IMAGES);
        Activity a = withGallery(c);
        assertArrayEquals(new String[]{READ_MEDIA_IMAGES}, nextForResult(a, 100).intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_IMAGES);
        a.onRequestPermissionsResult(100, new String[]{READ_MEDIA_IMAGES}, new int[]{0});
        // Clearing photoDial first means the later size check proves the crop path set it.
        FullScreenContentCallback.photoDial = null;
        Intent crop = pickAndCrop(a, 101).intent;
        // The product of the two aspect extras must be 1, so 1 × 1 passes.
        assertEquals(1f, crop.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0) * crop.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0), 0);
        // The maximum crop size comes from the caller: 400 for the photo clock and 320 for the
        // neon one.
        assertEquals(max, crop.getIntExtra("com.yalantis.ucrop.MaxSizeX", 0));
        assertEquals(max, crop.getIntExtra("com.yalantis.ucrop.MaxSizeY", 0));
        assertEquals(FullScreenContentCallback.photoDial.getWidth(), FullScreenContentCallback.photoDial.getHeight());
        // bitmap_key in MyPrefs is the key BitmapStore.save writes, so its presence shows the dial
        // was stored.
        assertNotNull(prefs("MyPrefs").getString("bitmap_key", null));
        // Row 1 of each list must end up in the static ids in hour, minute, second, dial order.
        assertArrayEquals(pickAll(a, lists, 1, done), new int[]{FullScreenContentCallback.hourHandId, FullScreenContentCallback.minuteHandId, FullScreenContentCallback.secondHandId, FullScreenContentCallback.dialId});
        assertOpens(next(a), preview);
    }

    // Photo clocks ask for the image permission, crop 1:1, store the circle dial and publish the picks.
    @Test
    public void photoClocks() {
        photoClock(CustomActivity.class, 400, PHOTO_LISTS, R.id.close, PreviewCustomActivity.class);
        photoClock(CustomNeonActivity.class, 320, NEON_LISTS, R.id.done, PreviewNeonCustomActivity.class);
    }

    // Built-in editors open PreviewActivity with the picked hands and dial.
    @Test
    public void builtInEditors() {
        for (Activity a : new Activity[]{start(CustomDefaultActivity.class, null), start(CustomDefaultNeonActivity.class, null)}) {
            boolean neon = a instanceof CustomDefaultNeonActivity;
            // The built-in editors use row 2 and the same done buttons as their photo
            // counterparts.
            int[] shown = pickAll(a, neon ? NEON_LISTS : PHOTO_LISTS, 2, neon ? R.id.done : R.id.close);
            Intent i = next(a);
            assertOpens(i, PreviewActivity.class);
            // The extras are read as hr, min, sec, position to line up with the order in which
            // pickAll returns them.
            assertArrayEquals(shown, new int[]{i.getIntExtra("hr", 0), i.getIntExtra("min", 0), i.getIntExtra("sec", 0), i.getIntExtra("position", 0)});
        }
    }

    // Rule: the circle crop is a square of the shorter side with transparent corners.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void circleCrop() {
        // 300×200 should give a 200 square and 120×250 a 120 square, the shorter side in each
        // case.
        Bitmap wide = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888), tall = Bitmap.createBitmap(120, 250, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.RED);
        tall.eraseColor(Color.RED);
        Bitmap[] outs = {CustomActivity.circleCrop(wide), CustomNeonActivity.cropCircle(wide), CustomActivity.circleCrop(tall), CustomNeonActivity.cropCircle(tall)};
        for (int k = 0; k < 4; k++) {
            int side = k < 2 ? 200 : 120;
            assertEquals(side, outs[k].getWidth());
            assertEquals(side, outs[k].getHeight());
            // Opposite corners lie outside the inscribed circle, so they must be fully
            // transparent, while the centre keeps the source red.
            assertEquals(0, Color.alpha(outs[k].getPixel(0, 0)));
            assertEquals(0, Color.alpha(outs[k].getPixel(side - 1, side - 1)));
            assertEquals(Color.RED, outs[k].getPixel(side / 2, side / 2));
        }
    }
}
