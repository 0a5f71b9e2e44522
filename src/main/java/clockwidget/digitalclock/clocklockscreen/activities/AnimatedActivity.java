/*
 * Shows an analog clock whose dial is changed by the forward and backward handlers. Each style in
 * the list gets the same three hand ids and differs only in its dial id. The list is built once in
 * onCreate rather than on each resume, so it stays the same for the activity's life. onCreate also
 * picks the theme from ThemeHelper.nightMode and then stores the saved dark-mode flag back into
 * ThemeHelper.
 */
package clockwidget.digitalclock.clocklockscreen.activities;

import helpers.ClockStyles;

import app.values.ClockItem;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clockwidget.digitalclock.clocklockscreen.clocks.AnalogClock1;

import app.adapter.BaseActivity;
import app.adapter.ThemeHelper;

import java.util.ArrayList;

public class AnimatedActivity extends BaseActivity {
    /**
     * Filled once in onCreate; forward and backward read entries from it at currentIndex.
     */
    public ArrayList<ClockItem> dialItems;
    public AnalogClock1 clock;

    /**
     * Starts at 0, matching the first entry, whose dial is the one set on the clock in onCreate.
     */
    public int currentIndex = 0;

    @Override
    public void onCreate(Bundle bundle) {
        // The theme must be set before super.onCreate to apply to this activity's views.
        if (ThemeHelper.nightMode == 2) {
            setTheme(2131887203);

        } else {
            setTheme(2131886091);

        }
        super.onCreate(bundle);
        setContentView(2131492894);

        SharedPreferences sharedPreferences = getSharedPreferences("CLOCK", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // ThemeHelper is updated after this activity's theme was chosen, so only later activities
        // see the change.
        if (sharedPreferences.getBoolean("theme", false)) {
            ThemeHelper.setNightMode(2);
        } else {
            ThemeHelper.setNightMode(1);
        }
        this.clock = findViewById(2131296391);
        this.clock.setNewDialDrawable(2131230773);
        this.clock.setNewMinuteHandDrawable(2131231222);
        this.clock.setNewHourHandDrawable(2131231220);
        this.clock.setNewSecondHandDrawable(2131230908);
        dialItems = new ArrayList<ClockItem>();
        // Entry 0 repeats the clock's starting dial and hands, so the first backward call at index
        // 0 leaves it unchanged.
        ClockStyles.add(2131230773, 2131231220, 2131231222, 2131230908, dialItems);
        ClockStyles.add(2131230901, 2131231220, 2131231222, 2131230908, dialItems);
        ClockStyles.add(2131230902, 2131231220, 2131231222, 2131230908, dialItems);
        ClockStyles.add(2131230774, 2131231220, 2131231222, 2131230908, dialItems);
        ClockStyles.add(2131230903, 2131231220, 2131231222, 2131230908, dialItems);
        ClockStyles.add(2131230904, 2131231220, 2131231222, 2131230908, dialItems);
        ClockStyles.add(2131230905, 2131231220, 2131231222, 2131230908, dialItems);
        ClockStyles.add(2131230906, 2131231220, 2131231222, 2131230908, dialItems);
        dialItems.add(new ClockItem(2131230907, 2131231220, 2131231222, 2131230908));

        ArrayList<ClockItem> clockItems = new ArrayList<>();
        clockItems.add(new ClockItem(2131230880));
        clockItems.add(new ClockItem(2131230881));
        clockItems.add(new ClockItem(2131230882));
        clockItems.add(new ClockItem(2131230883));
        clockItems.add(new ClockItem(2131230884));
        clockItems.add(new ClockItem(2131230885));
        clockItems.add(new ClockItem(2131230886));
        clockItems.add(new ClockItem(2131230887));
        clockItems.add(new ClockItem(2131230888));

        RecyclerView recyclerView = findViewById(2131296699);
        // Three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));



    }

    public void finish(View view) {
        finish();
    }

    public void backward(View view) {
        // Below index 0 is never reached; each step swaps in all four drawables of the previous
        // entry.
        if (currentIndex > 0) {
            --currentIndex;
            clock.setNewDialDrawable(dialItems.get(currentIndex).dialDrawable);
            clock.setNewMinuteHandDrawable(dialItems.get(currentIndex).minuteHand);
            clock.setNewHourHandDrawable(dialItems.get(currentIndex).hourHand);
            clock.setNewSecondHandDrawable(dialItems.get(currentIndex).secondHand);
        }
    }

    public void forward(View view) {

        // Stops at the last entry, so a call there leaves currentIndex and the clock unchanged.
        if (currentIndex < dialItems.size() - 1) {
            ++currentIndex;
            clock.setNewDialDrawable(dialItems.get(currentIndex).dialDrawable);
            clock.setNewMinuteHandDrawable(dialItems.get(currentIndex).minuteHand);
            clock.setNewHourHandDrawable(dialItems.get(currentIndex).hourHand);
            clock.setNewSecondHandDrawable(dialItems.get(currentIndex).secondHand);
        }
    }

}
