/*
 * Lists neon clock styles and lets the user step through them on a single analog clock. onResume
 * rebuilds items, the ordered ClockItem list that forward and backward walk through currentIndex,
 * and fills a three-column grid of nine thumbnail entries handed to ClockAdapter. It also attaches
 * a banner ad once ad state exists. onCreate sets the theme, reads the dark-mode preference into
 * themeMode for the adapter, and preloads the clock with the first style. openPreview hands a
 * chosen dial and its hands to PreviewActivity as intent extras.
 */
package clockwidget.digitalclock.clocklockscreen.activities;

import helpers.ClockStyles;

import prefs.PreferenceStore;

import app.clock.adapters.ClockAdapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.values.ClockItem;

import clockwidget.digitalclock.clocklockscreen.R;
import clockwidget.digitalclock.clocklockscreen.clocks.AnalogClock1;

import app.adapter.ContextHolder;
import app.adapter.WidgetStyleProvider;
import app.adapter.BaseActivity;
import app.adapter.ThemeHelper;

import java.util.ArrayList;

public class NeonActivity extends BaseActivity {

    public PreferenceStore prefs;
    /**
     * Raw list of ClockItem entries; null until the first onResume, which replaces it on every
     * resume.
     */
    public ArrayList items;
    public AnalogClock1 dialClock;
    /**
     * Index into items of the style on the clock; it is kept across onResume because only items is
     * rebuilt.
     */
    public int currentIndex = 0;

    public ProgressDialog loadingDialog;
    public int themeMode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // setTheme has to come before setContentView to affect the inflated views; this choice
        // uses ThemeHelper.nightMode as it stands before the preference below is read.
        if (ThemeHelper.nightMode == 2) {
            setTheme(2131887203);
        } else {
            setTheme(2131886091);
        }
        super.onCreate(savedInstanceState);
        setContentView(2131492909);

        prefs = new PreferenceStore(this, 0);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setTitle("Loading...");
        SharedPreferences clockPrefs = this.getSharedPreferences(
                "CLOCK", MODE_PRIVATE);
        clockPrefs.edit();
        // A missing key defaults to false, the light branch; themeMode (1 dark, 0 light) is read
        // by onResume when it builds ClockAdapter.
        boolean isDark = clockPrefs.getBoolean("theme", false);
        if (isDark) {
            themeMode = 1;
            ThemeHelper.setNightMode(2);

        } else {
            themeMode = 0;
            ThemeHelper.setNightMode(1);
        }

        // These four ids equal those of the first style added in onResume, so the clock shown
        // matches index 0, where currentIndex starts.
        dialClock =  findViewById(R.id.dialClock);
        dialClock.setNewDialDrawable(2131231161);
        dialClock.setNewMinuteHandDrawable(2131231152);
        dialClock.setNewHourHandDrawable(2131231143);
        dialClock.setNewSecondHandDrawable(2131231200);
    }

    public void finish(View v){
        finish();
    }

    /**
     * Moves one step toward the end and pushes the new entry's four drawables to the clock; at the
     * last index, items.size() - 1, it does nothing, so there is no wrap-around.
     */
    public void forward(View v){
        if (currentIndex < items.size() - 1) {
            currentIndex++;

            dialClock.setNewDialDrawable(((ClockItem) items.get(currentIndex)).dial);
            dialClock.setNewMinuteHandDrawable(((ClockItem) items.get(currentIndex)).minuteHand);
            dialClock.setNewHourHandDrawable(((ClockItem) items.get(currentIndex)).hourHand);
            dialClock.setNewSecondHandDrawable(((ClockItem) items.get(currentIndex)).secondHand);
        }

    }

    /**
     * Mirror of forward: it stops at index 0 instead of wrapping to the end.
     */
    public void backward(View v){

        if (currentIndex > 0) {
            currentIndex--;

            dialClock.setNewDialDrawable(((ClockItem) items.get(currentIndex)).dial);
            dialClock.setNewMinuteHandDrawable(((ClockItem) items.get(currentIndex)).minuteHand);
            dialClock.setNewHourHandDrawable(((ClockItem) items.get(currentIndex)).hourHand);
            dialClock.setNewSecondHandDrawable(((ClockItem) items.get(currentIndex)).secondHand);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();


        // A fresh list on each resume, so repeated resumes do not pile up duplicate styles;
        // entries go in the order forward and backward walk them.
        items = new ArrayList();

        ClockStyles.addStyle(2131231161,
                2131231143, 2131231152, 2131231200,
                items);

        ClockStyles.addStyle(2131231162,
                2131231144, 2131231153, 2131231200,
                items);

        ClockStyles.addStyle(2131231163,
                2131231145, 2131231154, 2131231200,
                items);

        ClockStyles.addStyle(2131231164,
                2131231146, 2131231155, 2131231200,
                items);

        ClockStyles.addStyle(2131231165,
                2131231147, 2131231156, 2131231200,
                items);

        ClockStyles.addStyle(2131231166,
                2131231148, 2131231157, 2131231200,
                items);

        ClockStyles.addStyle(2131231167,
                2131231149, 2131231158, 2131231200,
                items);

        ClockStyles.addStyle(2131231168,
                2131231150, 2131231159, 2131231200,
                items);


        // Added directly instead of through ClockStyles.addStyle, with its four ids in the same
        // positions as in the addStyle calls.
        items.add(new ClockItem(2131231169,
                2131231151, 2131231160, 2131231200));

        // Single-id ClockItem entries for the thumbnail grid; this list is separate from items, so
        // grid positions are not tied to currentIndex.
        ArrayList information = new ArrayList<>();


        information.add(new ClockItem(2131231123));
        information.add(new ClockItem(2131231125));
        information.add(new ClockItem(2131231126));
        information.add(new ClockItem(2131231127));
        information.add(new ClockItem(2131231128));
        information.add(new ClockItem(2131231129));
        information.add(new ClockItem(2131231130));
        information.add(new ClockItem(2131231131));
        information.add(new ClockItem(2131231132));

        RecyclerView recyclerView = findViewById(R.id.rv);
        // Three columns, so the nine entries fill three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        ClockAdapter adapter = new ClockAdapter(this.getApplicationContext(),
                information, themeMode, new WidgetStyleProvider(12, this), 0);
        recyclerView.setAdapter(adapter);
        // The grid promises that adapter changes do not alter its own size, and with nested
        // scrolling off it does not pass scroll gestures on to a scrolling parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // The banner is only built once ad state has been initialised, and it is created again on
        // every resume.
        if (ads.AdState.initStatus != null) {
            ContextHolder holder = ContextHolder.getInstance();
            holder.createBannerAd(this);
            LinearLayout linearLayout = findViewById(R.id.bannerAd);
            holder.attachAdView(linearLayout);
        }

    }


    /**
     * The extra keys must match what PreviewActivity.onCreate reads (position, hr, min, sec); the
     * dial id travels under position.
     */
    public final void openPreview(int dialId, int hourId, int minId, int secId) {
        Log.d("hfhfhhf", "onAdDismissedFullScreenContent: 4");
        final Intent intent = new Intent(this, PreviewActivity.class);
        intent.putExtra("position", dialId);
        intent.putExtra("min", minId);
        intent.putExtra("hr", hourId);
        intent.putExtra("sec", secId);
        startActivity(intent);
    }

}
