/*
 * Shows a grid of screen-saver backgrounds and an analog clock whose dial can be stepped through a
 * list of styles. onCreate picks the theme from the "theme" flag in the "CLOCK" preferences and
 * gives the clock its first dial and hands. onResume rebuilds the style list and the grid each
 * time the activity comes to the front. backward and forward move the shared position index within
 * that list and redraw all four clock parts from the selected entry. openPreview hands a dial and
 * hand set to ScreenSaverPreview through intent extras.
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
import app.adapter.BaseActivity;
import app.adapter.ThemeHelper;
import app.adapter.UnlockableRowHandler;

import java.util.ArrayList;

public class ScreenSaverListActivity extends BaseActivity {

    /**
     * position indexes clockStyles and starts at the first style, which matches the dial set in
     * onCreate; themeIndex is 1 for the dark theme and 0 otherwise and is handed to the adapter.
     */
    public int position = 0, themeIndex = 0;
    public PreferenceStore settings;
    public AnalogClock1 clock;
    /**
     * Untyped list of ClockItem entries filled in onResume; backward and forward cast each element
     * back to ClockItem before reading its drawables.
     */
    public ArrayList clockStyles;
    public ProgressDialog loadingDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so the inflated views
        // pick it up; mode 2 selects the dark style.
        if (ThemeHelper.mode == 2)
            setTheme(R.style.BaseTheme_Dark);
        else
            setTheme(R.style.BaseTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_clocks);
        settings = new PreferenceStore(ScreenSaverListActivity.this, 0);
        SharedPreferences sharedPreferences = getSharedPreferences("CLOCK", MODE_PRIVATE);
        sharedPreferences.edit();
        // A stored true selects dark, so themeIndex becomes 1 and ThemeHelper gets mode 2; a
        // missing key reads as false and gives light mode 1.
        if (sharedPreferences.getBoolean("theme", false)) {
            themeIndex = 1;
            ThemeHelper.applyTheme(2);
        } else {
            themeIndex = 0;
            ThemeHelper.applyTheme(1);
        }
        loadingDialog = new ProgressDialog(ScreenSaverListActivity.this);
        loadingDialog.setTitle("Loading...");
        // This dial and hand set equals the first entry onResume adds to clockStyles, so position
        // 0 and the displayed clock agree from the start.
        clock = findViewById(R.id.analogClock);
        clock.setNewDialDrawable(R.drawable.roundclock);
        clock.setNewMinuteHandDrawable(R.drawable.mm);
        clock.setNewHourHandDrawable(R.drawable.hh4);
        clock.setNewSecondHandDrawable(R.drawable.ss);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new list is built on every resume, so entries do not pile up across resumes; position
        // is not reset and keeps pointing at the same index.
        clockStyles = new ArrayList();


        // Every entry uses the same hour, minute and second hand drawables and differs only in the
        // dial; the last style is added directly instead of through addStyle.
        ClockStyles.addStyle(R.drawable.roundclock, R.drawable.hh4, R.drawable.mm, R.drawable.ss, clockStyles);
        ClockStyles.addStyle(R.drawable.ic_dial_1, R.drawable.hh4, R.drawable.mm, R.drawable.ss, clockStyles);
        ClockStyles.addStyle(R.drawable.ic_dial_2, R.drawable.hh4, R.drawable.mm, R.drawable.ss, clockStyles);
        ClockStyles.addStyle(R.drawable.ic_dial_3, R.drawable.hh4, R.drawable.mm, R.drawable.ss, clockStyles);
        ClockStyles.addStyle(R.drawable.ic_dial_4, R.drawable.hh4, R.drawable.mm, R.drawable.ss, clockStyles);
        ClockStyles.addStyle(R.drawable.ic_dial_5, R.drawable.hh4, R.drawable.mm, R.drawable.ss, clockStyles);
        ClockStyles.addStyle(R.drawable.ic_dial_6, R.drawable.hh4, R.drawable.mm, R.drawable.ss, clockStyles);
        ClockStyles.addStyle(R.drawable.ic_dial_7, R.drawable.hh4, R.drawable.mm, R.drawable.ss, clockStyles);
        ClockStyles.addStyle(R.drawable.ic_dial_8, R.drawable.hh4, R.drawable.mm, R.drawable.ss, clockStyles);
        clockStyles.add(new ClockItem(R.drawable.ic_dial_9, R.drawable.hh4, R.drawable.mm, R.drawable.ss));
        // Background-only items for the grid; this list, not clockStyles, is what the adapter
        // receives.
        ArrayList arrayList = new ArrayList();

        arrayList.add(new ClockItem(R.drawable.ic_bg_1));
        arrayList.add(new ClockItem(R.drawable.ic_bg_2));
        arrayList.add(new ClockItem(R.drawable.ic_bg_3));
        arrayList.add(new ClockItem(R.drawable.ic_bg_4));
        arrayList.add(new ClockItem(R.drawable.ic_bg_5));
        arrayList.add(new ClockItem(R.drawable.ic_bg_6));
        arrayList.add(new ClockItem(R.drawable.ic_bg_7));
        arrayList.add(new ClockItem(R.drawable.ic_bg_8));
        arrayList.add(new ClockItem(R.drawable.ic_bg_9));

        RecyclerView recyclerView = findViewById(R.id.recyclerView_screen_saver);
        // Three columns, so the nine backgrounds added above fill three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(),3));
        ClockAdapter clockAdapter = new ClockAdapter(getApplicationContext(), arrayList, themeIndex,new UnlockableRowHandler(11,this));
        recyclerView.setAdapter(clockAdapter);

        // Fixed size lets RecyclerView skip re-measuring itself when adapter contents change; with
        // nested scrolling off the grid scrolls along with its parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The banner is created and attached only after the ad state reports an init status;
        // before that this step is skipped.
        if (ads.AdState.initStatus != null) {
            ContextHolder contextHolder = ContextHolder.getInstance();
            contextHolder.createBannerAd(this);
            contextHolder.attachAdView((LinearLayout) findViewById(R.id.ads));
        }

    }

    public void backward(View view) {
        // At index 0 nothing happens, so the first style is a hard stop; otherwise position drops
        // by one and all four parts are reloaded from that entry.
        if (position > 0) {
            position--;
            clock.setNewDialDrawable(((ClockItem) clockStyles.get(position)).dialDrawable);
            clock.setNewMinuteHandDrawable(((ClockItem) clockStyles.get(position)).minuteDrawable);
            clock.setNewHourHandDrawable(((ClockItem) clockStyles.get(position)).hourDrawable);
            clock.setNewSecondHandDrawable(((ClockItem) clockStyles.get(position)).secondDrawable);
        }
    }

    public void finish(View view) {
        finish();
    }

    public void forward(View view) {
        // With n entries position can reach at most n − 1, which keeps clockStyles.get inside the
        // list; at the last style the call does nothing.
        if (position < clockStyles.size() - 1) {
            position++;
            clock.setNewDialDrawable(((ClockItem) clockStyles.get(position)).dialDrawable);
            clock.setNewMinuteHandDrawable(((ClockItem) clockStyles.get(position)).minuteDrawable);
            clock.setNewHourHandDrawable(((ClockItem) clockStyles.get(position)).hourDrawable);
            clock.setNewSecondHandDrawable(((ClockItem) clockStyles.get(position)).secondDrawable);
        }
    }


    /**
     * Passes drawable resource ids as extras; ScreenSaverPreview reads the dial from "position"
     * and the hands from "hr", "min" and "sec", so the key names must match on both sides.
     */
    public final void openPreview(int dialId, int hr, int min, int sec) {
        Log.d("hfhfhhf", "onAdDismissedFullScreenContent: 4");
        Intent intent = new Intent(ScreenSaverListActivity.this, ScreenSaverPreview.class);
        intent.putExtra("position", dialId);
        intent.putExtra("min", min);
        intent.putExtra("hr", hr);
        intent.putExtra("sec", sec);
        startActivity(intent);
    }
}
