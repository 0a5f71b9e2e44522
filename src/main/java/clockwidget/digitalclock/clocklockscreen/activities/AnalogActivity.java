/*
 * Shows an analog clock view whose dial and hand images are stepped through by the forward and
 * backward handlers. Below it are a three-column grid of dial thumbnails and an optional banner
 * ad. onCreate picks the theme, inflates the layout, reads the saved dark-mode and language
 * settings and puts starting drawables on the clock. onResume rebuilds the style list that forward
 * and backward index with currentIndex, and rebuilds the grid and ad. openPreview sends a chosen
 * dial and time to PreviewActivity.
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
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clockwidget.digitalclock.clocklockscreen.clocks.AnalogClock1;

import app.adapter.BaseActivity;
import app.adapter.ContextHolder;
import app.adapter.ThemeHelper;

import java.util.ArrayList;
import java.util.Locale;

public class AnalogActivity extends BaseActivity {
    /**
     * Styles walked by forward and backward; a new list is built on every onResume, while
     * currentIndex keeps its value.
     */
    public ArrayList<ClockItem> dialItems;
    public AnalogClock1 clock;
    public PreferenceStore prefs;
    public ProgressDialog progressDialog;

    /**
     * Position in dialItems of the style on the clock; forward and backward keep it between 0 and
     * dialItems.size() - 1.
     */
    public int currentIndex = 0;

    /**
     * 1 when the saved "theme" flag in the CLOCK prefs is true, else 0; handed to ClockAdapter.
     */
    public int theme = 0;

    // Method to open a dial preview in a new activity
    public static void openPreview(AnalogActivity activity, int dialId, int hr, int min, int sec) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra("position", dialId);
        intent.putExtra("min", min);
        intent.putExtra("hr", hr);
        intent.putExtra("sec", sec);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // setTheme has to run before super.onCreate and setContentView to affect the inflated
        // views; it reads ThemeHelper.nightMode as left by an earlier setNightMode call.
        if (ThemeHelper.nightMode == 2) {
            setTheme(2131887203);

        } else {
            setTheme(2131886091);

        }
        super.onCreate(bundle);
        setContentView(2131492892);
        this.prefs = new PreferenceStore(this, 0);
        SharedPreferences sharedPreferences = getSharedPreferences("CLOCK", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // ThemeHelper is updated after this activity's theme was already chosen above, so the
        // change affects the check made by activities created later, not this one.
        if (sharedPreferences.getBoolean("theme", false)) {
            theme = 1;
            ThemeHelper.setNightMode(2);
        } else {
            theme = 0;
            ThemeHelper.setNightMode(1);
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading...");
        this.clock = findViewById(2131296391);
        this.clock.setNewDialDrawable(2131230865);
        this.clock.setNewMinuteHandDrawable(2131231041);
        this.clock.setNewHourHandDrawable(2131231007);
        this.clock.setNewSecondHandDrawable(2131231196);


        // The language code from the DATE prefs, "en" by default, becomes the process default
        // locale and the locale of the base context's resources, so resource lookups after this
        // use it.
        SharedPreferences sp = getSharedPreferences("DATE", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        String lan = sp.getString("language", "en");
        Locale myLocale = new Locale(lan);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        config.setLocale(myLocale);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on each resume; entries are in the order forward walks them, and entry 0 is
        // where currentIndex starts.
        dialItems = new ArrayList<ClockItem>();
        ClockStyles.add(2131230865, 2131231016, 2131231061, 2131231196, dialItems);
        ClockStyles.add(2131230866, 2131231014, 2131231048, 2131231197, dialItems);
        ClockStyles.add(2131230867, 2131231016, 2131231061, 2131231198, dialItems);
        ClockStyles.add(2131230868, 2131231016, 2131231061, 2131231199, dialItems);
        ClockStyles.add(2131231235, 2131231017, 2131231062, 2131231200, dialItems);
        ClockStyles.add(2131231236, 2131231018, 2131231063, 2131231200, dialItems);
        ClockStyles.add(2131231237, 2131231019, 2131231064, 2131231200, dialItems);
        ClockStyles.add(2131231238, 2131231020, 2131231065, 2131231200, dialItems);
        ClockStyles.add(2131231239, 2131231021, 2131231066, 2131231200, dialItems);
        ClockStyles.add(2131231232, 2131231008, 2131231042, 2131231200, dialItems);
        ClockStyles.add(2131231233, 2131231009, 2131231043, 2131231200, dialItems);
        dialItems.add(new ClockItem(2131231234, 2131231010, 2131231044, 2131231200));

        // Grid entries built from a single image id each; they are separate from dialItems and do
        // not change what forward and backward show.
        ArrayList<ClockItem> clockItems = new ArrayList<>();
        clockItems.add(new ClockItem(2131230761));
        clockItems.add(new ClockItem(2131230765));
        clockItems.add(new ClockItem(2131230766));
        clockItems.add(new ClockItem(2131230767));
        clockItems.add(new ClockItem(2131230768));
        clockItems.add(new ClockItem(2131230769));
        clockItems.add(new ClockItem(2131230770));
        clockItems.add(new ClockItem(2131230771));
        clockItems.add(new ClockItem(2131230772));
        clockItems.add(new ClockItem(2131230762));
        clockItems.add(new ClockItem(2131230763));
        clockItems.add(new ClockItem(2131230764));

        RecyclerView recyclerView = findViewById(2131296699);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));

        ClockAdapter clockAdapter = new ClockAdapter(getApplicationContext(), clockItems, theme, new ContextHolder(11, AnalogActivity.this));
        recyclerView.setAdapter(clockAdapter);

        // Fixed size tells RecyclerView its own size does not depend on adapter contents; with
        // nested scrolling off, the grid scrolls with its parent instead of on its own.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // The banner is set up only once ads.AdState.initStatus is non-null. Because this sits in
        // onResume, createBannerAd and attachAdView run again each time the activity comes back.
        if (ads.AdState.initStatus != null) {
            ContextHolder contextHolder = ContextHolder.getInstance();
            contextHolder.createBannerAd(this);
            contextHolder.attachAdView((LinearLayout) findViewById(2131296331));
        }


    }

    /**
     * Takes a View so it has the click-handler signature; it only closes the activity.
     */
    public void finish(View view) {
        finish();
    }

    public void backward(View view) {
        // At index 0 nothing changes; otherwise all four drawables of the previous style replace
        // the ones on the clock.
        if (currentIndex > 0) {
            --currentIndex;
            clock.setNewDialDrawable(dialItems.get(currentIndex).dialDrawable);
            clock.setNewMinuteHandDrawable(dialItems.get(currentIndex).minuteHand);
            clock.setNewHourHandDrawable(dialItems.get(currentIndex).hourHand);
            clock.setNewSecondHandDrawable(dialItems.get(currentIndex).secondHand);
        }
    }

    public void forward(View view) {

        // With n styles the last index is n - 1; a forward call there leaves the clock unchanged.
        if (currentIndex < dialItems.size() - 1) {
            ++currentIndex;
            clock.setNewDialDrawable(dialItems.get(currentIndex).dialDrawable);
            clock.setNewMinuteHandDrawable(dialItems.get(currentIndex).minuteHand);
            clock.setNewHourHandDrawable(dialItems.get(currentIndex).hourHand);
            clock.setNewSecondHandDrawable(dialItems.get(currentIndex).secondHand);
        }
    }
}
