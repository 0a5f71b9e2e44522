/*
 * Each listener is bound to one option number when created. On click it maps that number through a
 * fixed table of activity classes and launches one from the landing screen.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import clockwidget.digitalclock.clocklockscreen.activities.BackgroundActivity;
import clockwidget.digitalclock.clocklockscreen.activities.LandingActivity;
import clockwidget.digitalclock.clocklockscreen.activities.LanguageActivity;
import clockwidget.digitalclock.clocklockscreen.activities.MainActivity;
import clockwidget.digitalclock.clocklockscreen.activities.MainActivity2;
import clockwidget.digitalclock.clocklockscreen.activities.ScreenSaverListActivity;
import clockwidget.digitalclock.clocklockscreen.activities.SpeakingClockActivity;

/**
 * One of the landing drawer's six options: closes the drawer, then opens the option's screen.
 */
public final class OptionClickListener implements View.OnClickListener {
    // Indexed by option, 0 to 5
    private static final Class<?>[] SCREENS = {MainActivity.class, BackgroundActivity.class, MainActivity2.class,
            SpeakingClockActivity.class, ScreenSaverListActivity.class, LanguageActivity.class};
    public final LandingActivity landing;
    public final int option;

    public OptionClickListener(LandingActivity landing, int option) {
        this.landing = landing;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        landing.drawer.closeDrawers();
        // option must be 0 to 5; any other value throws ArrayIndexOutOfBoundsException after the
        // drawer has closed and before any activity starts. Option 2, for example, opens
        // MainActivity2.
        landing.startActivity(new Intent(landing, SCREENS[option]));
    }
}
