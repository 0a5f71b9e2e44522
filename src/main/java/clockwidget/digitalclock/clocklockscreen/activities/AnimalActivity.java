/*
 * Shows an analog clock whose look is stepped through by the forward and backward handlers, above
 * a three-column grid of dial thumbnails and an optional banner ad. onCreate sets the theme,
 * inflates the layout, records the saved dark-mode flag and puts starting drawables on the clock.
 * onResume rebuilds the style list and the grid. Each style is given the same three hand ids, so
 * stepping changes only the dial.
 */
package clockwidget.digitalclock.clocklockscreen.activities;

import helpers.ClockStyles;

import prefs.PreferenceStore;

import app.clock.adapters.ClockAdapter;

import app.values.ClockItem;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clockwidget.digitalclock.clocklockscreen.clocks.AnalogClock1;

import app.adapter.BaseActivity;
import app.adapter.ContextHolder;
import app.adapter.ItemActionHandler;
import app.adapter.ThemeHelper;

import java.util.ArrayList;

public class AnimalActivity extends BaseActivity {
    /**
     * Rebuilt on every onResume; currentIndex keeps its value across the rebuild.
     */
    public ArrayList<ClockItem> dialItems;
    public AnalogClock1 clock;
    public PreferenceStore prefs;
    public ProgressDialog progressDialog;


    /**
     * Index into dialItems of the style on the clock, kept between 0 and dialItems.size() - 1 by
     * forward and backward.
     */
    public int currentIndex = 0;
    /**
     * 1 when the CLOCK prefs "theme" flag is true, else 0; passed to ClockAdapter.
     */
    public int theme = 0;


    // Method to open a dial preview in a new activity
    public static void openPreview(AnimalActivity activity, int dialId, int hr, int min, int sec) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra("position", dialId);
        intent.putExtra("min", min);
        intent.putExtra("hr", hr);
        intent.putExtra("sec", sec);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Must precede super.onCreate so the chosen theme applies to the inflated layout.
        if (ThemeHelper.nightMode == 2) {
            setTheme(2131887203);

        } else {
            setTheme(2131886091);

        }
        super.onCreate(bundle);
        setContentView(2131492893);
        this.prefs = new PreferenceStore(this, 0);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading...");
        SharedPreferences sharedPreferences = getSharedPreferences("CLOCK", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // This updates ThemeHelper after the theme above was picked, so it only affects activities
        // created afterwards.
        if (sharedPreferences.getBoolean("theme", false)) {
            theme = 1;
            ThemeHelper.setNightMode(2);
        } else {
            theme = 0;
            ThemeHelper.setNightMode(1);
        }
        this.clock = findViewById(2131296391);
        this.clock.setNewDialDrawable(2131230775);
        this.clock.setNewMinuteHandDrawable(2131231222);
        this.clock.setNewHourHandDrawable(2131231220);
        this.clock.setNewSecondHandDrawable(2131231223);

    }

    @Override
    public void onResume() {
        super.onResume();
        dialItems = new ArrayList<ClockItem>();
        // Entry 0 uses the same dial id set on the clock in onCreate, where currentIndex starts.
        ClockStyles.add(2131230775, 2131231220, 2131231222, 2131231223, dialItems);
        ClockStyles.add(2131230776, 2131231220, 2131231222, 2131231223, dialItems);
        ClockStyles.add(2131230777, 2131231220, 2131231222, 2131231223, dialItems);
        ClockStyles.add(2131230778, 2131231220, 2131231222, 2131231223, dialItems);
        ClockStyles.add(2131230779, 2131231220, 2131231222, 2131231223, dialItems);
        ClockStyles.add(2131230780, 2131231220, 2131231222, 2131231223, dialItems);
        ClockStyles.add(2131230781, 2131231220, 2131231222, 2131231223, dialItems);
        ClockStyles.add(2131230782, 2131231220, 2131231222, 2131231223, dialItems);
        dialItems.add(new ClockItem(2131230783, 2131231220, 2131231222, 2131231223));

        ArrayList<ClockItem> clockItems = new ArrayList<>();
        clockItems.add(new ClockItem(2131230917));
        clockItems.add(new ClockItem(2131230909));
        clockItems.add(new ClockItem(2131230910));
        clockItems.add(new ClockItem(2131230911));
        clockItems.add(new ClockItem(2131230912));
        clockItems.add(new ClockItem(2131230913));
        clockItems.add(new ClockItem(2131230914));
        clockItems.add(new ClockItem(2131230915));
        clockItems.add(new ClockItem(2131230916));

        RecyclerView recyclerView = findViewById(2131296699);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));

        // The grid uses an ItemActionHandler built with this activity, and the current theme value
        // chooses how items are styled.
        ClockAdapter clockAdapter = new ClockAdapter(getApplicationContext(), clockItems, theme, new ItemActionHandler(11, AnimalActivity.this));
        recyclerView.setAdapter(clockAdapter);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);


        // Runs on each resume, so a banner is set up again every time the activity returns, but
        // only after ads.AdState.initStatus is non-null.
        if (ads.AdState.initStatus != null) {
            ContextHolder contextHolder = ContextHolder.getInstance();
            contextHolder.createBannerAd(this);
            contextHolder.attachAdView((LinearLayout) findViewById(2131296331));
        }

    }

    /**
     * View parameter gives it the click-handler signature; it just closes the screen.
     */
    public void finish(View view) {
        finish();
    }

    public void backward(View view) {
        // Does nothing at the first style; otherwise all four drawables of the previous entry
        // replace the current ones.
        if (currentIndex > 0) {
            --currentIndex;
            clock.setNewDialDrawable(dialItems.get(currentIndex).dialDrawable);
            clock.setNewMinuteHandDrawable(dialItems.get(currentIndex).minuteHand);
            clock.setNewHourHandDrawable(dialItems.get(currentIndex).hourHand);
            clock.setNewSecondHandDrawable(dialItems.get(currentIndex).secondHand);
        }
    }

    public void forward(View view) {

        // At index dialItems.size() - 1 a further call leaves the clock as it is.
        if (currentIndex < dialItems.size() - 1) {
            ++currentIndex;
            clock.setNewDialDrawable(dialItems.get(currentIndex).dialDrawable);
            clock.setNewMinuteHandDrawable(dialItems.get(currentIndex).minuteHand);
            clock.setNewHourHandDrawable(dialItems.get(currentIndex).hourHand);
            clock.setNewSecondHandDrawable(dialItems.get(currentIndex).secondHand);
        }
    }
}
