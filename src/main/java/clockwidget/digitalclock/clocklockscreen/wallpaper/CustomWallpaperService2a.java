package clockwidget.digitalclock.clocklockscreen.wallpaper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import app.clockview.ClockView2;

import prefs.PreferenceStore;

import java.util.Date;

/**
 * Live wallpaper of the photo clocks: each second while visible it draws ClockView2 (photo,
 * face and hands) where the preview placed it.
 */
public class CustomWallpaperService2a extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new CustomEngine();
    }

    public class CustomEngine extends Engine {
        public final Handler handler = new Handler(Looper.getMainLooper());
        public final Runnable tick = this::drawFrame;
        public final ClockView2 clockView = new ClockView2(CustomWallpaperService2a.this);
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public boolean visible;

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                drawFrame();
            } else {
                handler.removeCallbacks(tick);
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            visible = false;
            handler.removeCallbacks(tick);
        }

        /** Draws one frame on the surface and, while visible, schedules the next a second later. */
        public void drawFrame() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                drawClock(canvas);
                holder.unlockCanvasAndPost(canvas);
            }
            handler.removeCallbacks(tick);
            if (visible) {
                handler.postDelayed(tick, 1000);
            }
        }

        /**
         * Black, then the dial centred on the place the preview stored as its top-left ("x",
         * "y"); the face's width is passed as the size, so the radius is half of it.
         */
        public void drawClock(Canvas canvas) {
            canvas.drawColor(Color.BLACK);
            PreferenceStore place = new PreferenceStore(CustomWallpaperService2a.this, 2);
            int size = clockView.faceBitmap.getWidth();
            clockView.updateClock(place.getX() + size / 2f, place.getY() + clockView.faceBitmap.getHeight() / 2f,
                    size, new Date(), paint);
            clockView.draw(canvas);
        }
    }
}
