/*
 * Walks a chain of up to ten screens. Each step builds the activity from the current intent and
 * renders its decor view into a PNG named by step number and class. It then runs the main looper
 * for 15 s of clock time and follows the first activity that screen started. The walk stops when a
 * screen starts nothing or after step 10.
 */
package clockwidget.digitalclock.clocklockscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): launches the manifest's launcher activity under Robolectric as
 * the launcher would, lets the app's own timers run, and prints each screen it reaches, saving a
 * PNG of each under target/screens. Not part of the test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This is null if the package has no launcher activity, and then the loop never runs.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // The cap of 10 stops the walk if screens keep opening each other.
        for (int step = 1; intent != null && step <= 10; step++) {
            // asSubclass throws ClassCastException if the named component is not an Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            File png = new File(dir, step + "-" + screen.getSimpleName() + ".png");
            save(activity.getWindow().getDecorView(), png);
            System.out.println("Screen " + step + ": " + screen.getSimpleName() + " (" + png + ")");
            // The screen's own timers run; a screen it opens is the next one
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
            // Only the first activity started is taken, so any further ones a screen opened are
            // never visited.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void save(View view, File file) throws Exception {
        // createBitmap rejects a zero width or height, so a view that has not been laid out still
        // gets a 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // try-with-resources closes the file even if compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
