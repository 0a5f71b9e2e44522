/*
 * Keeps one shared timestamp and encodes a bitmap as PNG bytes, then as Base64 text, which it
 * writes into the app's private preferences.
 */
package storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Keeps the time the last interstitial was dismissed, and stores the photo dial that ClockView2
 * reads back.
 */
public final class BitmapStore {
    public static long lastAdTime;

    /**
     * Writes the bitmap as Base64 PNG under "bitmap_key" in "MyPrefs".
     */
    public static void save(Context context, Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        String encoded = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
        // commit() writes synchronously and returns a success flag, which this code does not read.
        context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("bitmap_key", encoded).commit();
    }
}
