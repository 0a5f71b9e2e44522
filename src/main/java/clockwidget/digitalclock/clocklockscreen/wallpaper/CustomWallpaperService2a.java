/*
 * Reuses ClockWallpaperService's one-second TickEngine but supplies its own engine, whose frame
 * draws ClockView2 instead of ClockView, with no background bitmap step.
 */
package clockwidget.digitalclock.clocklockscreen.wallpaper;

import android.graphics.Canvas;
import android.graphics.Color;

import app.clockview.ClockView2;

import prefs.PreferenceStore;

import java.util.Date;

/**
 * Live wallpaper of the photo clocks: each second while visible it draws ClockView2 (photo,
 * face and hands) where the preview placed it.
 */
public class CustomWallpaperService2a extends ClockWallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new CustomEngine();
    }

    public class CustomEngine extends TickEngine {
        /**
         * Created once per engine and updated every frame, not rebuilt.
         */
        public final ClockView2 clockView = new ClockView2(CustomWallpaperService2a.this);

        /**
         * Black, then the dial centred on the place the preview stored as its top-left ("x",
         * "y"); the face's width is passed as the size, so the radius is half of it.
         */
        @Override
        public void drawClock(Canvas canvas) {
            canvas.drawColor(Color.BLACK);
            // Mode 2 reads the place the preview saved in the DATE file.
            PreferenceStore place = new PreferenceStore(CustomWallpaperService2a.this, 2);
            int size = clockView.faceBitmap.getWidth();
            // e.g. a 400 by 300 face stored at x 50, y 20 is centred at (250, 170), and a fresh
            // Date each frame sets the hands.
            clockView.updateClock(place.getX() + size / 2f, place.getY() + clockView.faceBitmap.getHeight() / 2f,
                    size, new Date(), paint);
            clockView.draw(canvas);
        }
    }
}
