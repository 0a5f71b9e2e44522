/*
 * Each frame reads the preferences anew, so changes made in the app show on the next tick without
 * restarting the wallpaper. TickEngine owns the timing: becoming visible draws at once, and each
 * frame reposts itself a second later on the main looper until hidden or destroyed. ClockEngine
 * supplies drawClock, which fills with black, optionally stretches a background bitmap over it,
 * then places the shared ClockView from the stored coordinates and the current time.
 */
package clockwidget.digitalclock.clocklockscreen.wallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.util.Base64;
import android.view.SurfaceHolder;

import app.clockview.ClockView;

import prefs.PreferenceStore;

/**
 * Live wallpaper of the analog clock: each second while visible it draws the chosen background
 * (when the background switch is on) and the stored face and hands where the preview placed them.
 */
public class ClockWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new ClockEngine();
    }

    /**
     * Redraws the wallpaper every second while it is visible; drawClock draws one frame.
     */
    public abstract class TickEngine extends Engine {
        public final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * A single Runnable instance, so removeCallbacks can find and cancel the pending frame.
         */
        public final Runnable tick = this::drawFrame;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public boolean visible;

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                drawFrame();
            } else {
                // Hiding cancels the queued frame, and drawFrame stops reposting because visible
                // is now false.
                handler.removeCallbacks(tick);
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Cleared so that nothing schedules another frame after the engine is gone.
            visible = false;
            handler.removeCallbacks(tick);
        }

        /** Draws one frame on the surface and, while visible, schedules the next a second later. */
        public void drawFrame() {
            SurfaceHolder holder = getSurfaceHolder();
            // lockCanvas returns null while the surface is not ready; the frame is then skipped
            // but the next one is still scheduled.
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                drawClock(canvas);
                holder.unlockCanvasAndPost(canvas);
            }
            // Removing first keeps at most one tick queued, even when onVisibilityChanged calls
            // drawFrame while a tick is already pending.
            handler.removeCallbacks(tick);
            if (visible) {
                handler.postDelayed(tick, 1000);
            }
        }

        public abstract void drawClock(Canvas canvas);
    }

    public class ClockEngine extends TickEngine {
        public final ClockView clockView = new ClockView(ClockWallpaperService.this);

        /**
         * Background ("wallpaper" resource, 0 = the cropped image in "MyPrefs" "bitmap_key2")
         * stretched over the canvas when enabled, else black; then the dial centred on the place
         * the preview stored as its top-left ("x", "y"), at the face's own size.
         */
        @Override
        public void drawClock(Canvas canvas) {
            canvas.drawColor(Color.BLACK);
            // Mode 0 is the SETTINGS file, which holds the switch and the background choice.
            PreferenceStore settings = new PreferenceStore(ClockWallpaperService.this, 0);
            if (settings.isEnabled()) {
                // The stored value is a drawable resource id; when the key is absent, the fixed
                // default id is used.
                int wallpaper = settings.preferences.getInt("wallpaper", 2131231293);
                Bitmap background;
                if (wallpaper != 0) {
                    background = BitmapFactory.decodeResource(getResources(), wallpaper);
                } else {
                    String encoded = getSharedPreferences("MyPrefs", MODE_PRIVATE).getString("bitmap_key2", null);
                    // A missing image decodes zero bytes, which yields a null bitmap and leaves
                    // the black fill.
                    byte[] bytes = encoded == null ? new byte[0] : Base64.decode(encoded, Base64.DEFAULT);
                    background = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                }
                if (background != null) {
                    // A null source rect takes the whole bitmap and scales it to the canvas size,
                    // without keeping its aspect ratio.
                    canvas.drawBitmap(background, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
                }
            }
            // Mode 2 is the DATE file, where the preview saved the dial's place.
            PreferenceStore place = new PreferenceStore(ClockWallpaperService.this, 2);
            clockView.size = clockView.face.getWidth();
            // The stored point is the top-left corner, so half the face is added; e.g. x 100 with
            // a 400 px wide face centres the dial at 300.
            clockView.centerX = place.getX() + clockView.face.getWidth() / 2f;
            clockView.centerY = place.getY() + clockView.face.getHeight() / 2f;
            clockView.paint = paint;
            // Refreshed every frame so the hands follow the current time.
            clockView.calendar.setTimeInMillis(System.currentTimeMillis());
            clockView.draw(canvas);
        }
    }
}
