/*
 * Shows digital clock styles in a three-column grid alongside a sample clock whose day name, AM/PM
 * marker and date are filled once in onCreate from the current time and default locale. onCreate
 * also sets the theme and derives themeMode from a PreferenceStore's night-mode flag. onResume
 * rebuilds the background list that forward and backward step through, rebuilds the grid's
 * ClockItem list, then adds a banner while AdState.initStatus is set.
 */
package clockwidget.digitalclock.clocklockscreen.activities;

import app.clock.adapters.ClockAdapter;
import app.adapter.BaseActivity;
import app.adapter.ContextHolder;
import app.adapter.ThemeHelper;
import prefs.PreferenceStore;
import helpers.ClockStyles;
import app.values.ClockItem;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clockwidget.digitalclock.clocklockscreen.R;

import ads.AdState;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class DigitalActivity extends BaseActivity {

    public LinearLayout backgroundLayout;
    public TextView dateText, dayText, timeText;
    /**
     * Null until the first onResume; it is rebuilt on each resume while currentLayoutIndex keeps
     * its value, and the index stays in range because the rebuilt list always has nine entries.
     */
    public ArrayList<ClockItem> layoutList;
    public int currentLayoutIndex = 0;

    /**
     * Steps one style back and shows its background; at index 0 it does nothing. Only the
     * background changes here, not the text colors.
     */
    public void backward(View view) {
        if (currentLayoutIndex > 0) {
            currentLayoutIndex--;
            backgroundLayout.setBackgroundResource(layoutList.get(currentLayoutIndex).background);
        }
    }

    public void finish(View view) {
        finish();
    }

    /**
     * With nine entries the last index is 8, so a tap at 8 does nothing; an empty list gives
     * size() - 1 of -1, which also blocks the step.
     */
    public void forward(View view) {
        if (currentLayoutIndex < layoutList.size() - 1) {
            currentLayoutIndex++;
            backgroundLayout.setBackgroundResource(layoutList.get(currentLayoutIndex).background);
        }
    }

    public ProgressDialog progressDialog;
    public PreferenceStore prefManager;
    public PreferenceStore preferenceStore;
    public int themeMode = 0;
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        if (ThemeHelper.theme == 2) {
            setTheme(2131887203);
        } else {
            setTheme(2131886091);
        }
        super.onCreate(savedInstanceState);
        setContentView(2131492902);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading...");

        // The store built with 1 supplies isNightMode: true gives themeMode 1 and applyTheme(2),
        // false gives 0 and applyTheme(1).
        prefManager = new PreferenceStore(this,1);
        preferenceStore = new PreferenceStore(this,0);
        if (prefManager.isNightMode()){
            themeMode = 1;
            ThemeHelper.applyTheme(2);
        }else {
            themeMode = 0;
            ThemeHelper.applyTheme(1);
        }
        // createFromAsset throws if style/style1.ttf is not in the assets; the bold face is
        // derived from the loaded one and used for the time and the AM/PM marker.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "style/style1.ttf");
        Typeface boldTypeface = Typeface.create(typeface, Typeface.BOLD);

        backgroundLayout  = findViewById(R.id.layout);
        dateText  = findViewById(R.id.dateTeletxw);
        dayText  = findViewById(R.id.dayTxt);
        timeText   = findViewById(R.id.timetxt);

        // Both formats follow Locale.getDefault, so in English the day shows as, for example,
        // "Monday" and the marker as "AM" or "PM".
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
        // SimpleDateFormat to get the AM/PM from a date
        SimpleDateFormat amPmFormat = new SimpleDateFormat("a", Locale.getDefault());
        // Format the current date to get the AM/PM
        String am = amPmFormat.format(new Date());
        String daytxt = dayFormat.format(new Date());
        dayText.setText(daytxt);
        dayText.setTypeface(typeface);
        timeText.setTypeface(boldTypeface);
        TextView ampm = findViewById(R.id.ampmTxtw);
        ampm.setText(am);
        ampm.setTypeface(boldTypeface);



        // Gives a two-digit day, a short month name and a four-digit year; like the day name, it
        // is set only in onCreate.
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        String currentDate = inputFormat.format(new Date());
        dateText.setText(currentDate);
        dateText.setTypeface(typeface);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ArrayList<ClockItem> clockItems = new ArrayList<>();



        layoutList = new ArrayList<>();
        ClockStyles.addItem(2131231242, 2131099703, 2131099702, 2131099703, layoutList);
        ClockStyles.addItem(2131231243, 2131099703, 2131099704, 2131099703, layoutList);
        ClockStyles.addItem(2131231244, 2131099703, 2131099705, 2131099703, layoutList);
        ClockStyles.addItem(2131231245, 2131099703, 2131099706, 2131099703, layoutList);
        ClockStyles.addItem(2131231246, 2131099703, 2131099707, 2131099703, layoutList);
        ClockStyles.addItem(2131231247, 2131099703, 2131099708, 2131099703, layoutList);
        ClockStyles.addItem(2131231248, 2131099703, 2131099709, 2131099689, layoutList);
        ClockStyles.addItem(2131231249, 2131099703, 2131099710, 2131099703, layoutList);
        layoutList.add(new ClockItem(2131231250, 2131099703, 2131099711, 2131099703));


        // Nine single-value items for the grid, handed to ClockAdapter with themeMode, a
        // ContextHolder built with 12 and this activity, and 0.
        clockItems.add(new ClockItem(2131230983));
        clockItems.add(new ClockItem(2131230984));
        clockItems.add(new ClockItem(2131230985));
        clockItems.add(new ClockItem(2131230986));
        clockItems.add(new ClockItem(2131230987));
        clockItems.add(new ClockItem(2131230988));
        clockItems.add(new ClockItem(2131230989));
        clockItems.add(new ClockItem(2131230990));
        clockItems.add(new ClockItem(2131230991));

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        ClockAdapter adapter = new ClockAdapter(getApplicationContext(), clockItems,
                 themeMode, new ContextHolder(12, this), 0);

        recyclerView.setAdapter(adapter);
        // A fixed size lets RecyclerView skip re-measuring itself when adapter contents change,
        // and turning nested scrolling off stops it from sharing scroll with a nested-scrolling
        // parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        if (AdState.initStatus != null) {
            ContextHolder adHelper = ContextHolder.getInstance();
            adHelper.createBannerAd(this);
            LinearLayout adLayout = findViewById(R.id.adHolder);
            adHelper.attachAdView(adLayout);
        }
    }
}
