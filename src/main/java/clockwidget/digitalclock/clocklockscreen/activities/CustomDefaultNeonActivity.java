/*
 * Shows fixed lists of dial, minute, hour and second choices in four horizontal rows next to a
 * clock view. onCreate sets a theme from ThemeHelper.theme before any view exists, then copies the
 * saved "theme" flag into themeMode and ThemeHelper. The clock starts on the first entry of each
 * list, and each row gets a LayoutAdapter over its Token list with a NeonDefaultDrawableSelector
 * tagged 0 for minute, 1 for hour, 2 for second and 3 for dial. onResume adds a banner while
 * AdState.initStatus is set.
 */
package clockwidget.digitalclock.clocklockscreen.activities;

import app.clock.adapters.LayoutAdapter;
import app.adapter.ActivityClickListener;
import app.adapter.BaseActivity;
import app.adapter.ContextHolder;
import app.adapter.ThemeHelper;
import app.listeners.NeonDefaultDrawableSelector;
import app.values.Token;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clockwidget.digitalclock.clocklockscreen.R;
import clockwidget.digitalclock.clocklockscreen.clocks.AnalogClock1;

import ads.AdState;

import java.util.ArrayList;

public class CustomDefaultNeonActivity extends BaseActivity {

    public AnalogClock1 clockView;
    public TextView done;

    /**
     * defaultSecondHand holds the same value as the starting second hand set in onCreate and as
     * entry 0 of the second-hand list.
     */
    public int defaultHourHand = 2131231007, defaultMinuteHand = 2131231041, defaultSecondHand = 2131231196, defaultDial = 2131231251;

    /**
     * Has the public void (View) shape that a layout onClick attribute needs; the view is ignored
     * and the activity simply finishes.
     */
    public void finish(View view) {
        finish();
    }


    /**
     * 1 when the saved "theme" flag is true, otherwise 0; it must be set before the four
     * LayoutAdapters are built, because each one takes it as a constructor argument.
     */
    public int themeMode = 0;
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // setTheme has to run before super.onCreate and setContentView, or the layout is inflated
        // without it; ThemeHelper.theme equal to 2 picks the first value, and every other value
        // picks the second.
        if (ThemeHelper.theme == 2) {
            setTheme(2131887203);
        } else {
            setTheme(2131886091);
        }
        super.onCreate(savedInstanceState);
        setContentView(2131492900);

        // A missing "theme" key reads as false, so a first run gets themeMode 0 and
        // ThemeHelper.applyTheme(1); only a stored true gives 1 and applyTheme(2).
        SharedPreferences prefs = getSharedPreferences("CLOCK", MODE_PRIVATE);
        prefs.edit();
        boolean theme = prefs.getBoolean("theme", false);
        if(theme){
            themeMode = 1;
            ThemeHelper.applyTheme(2);
        }else {
            themeMode = 0;
            ThemeHelper.applyTheme(1);
        }

        clockView = findViewById(R.id.clock_view);
        done = findViewById(R.id.done);

        // Each starting value equals entry 0 of the matching list below, so the clock and the
        // first item of every row agree; for example, the dial starts on the dial list's first
        // Token.
        clockView.setNewDialDrawable(2131231161);
        clockView.setNewMinuteHandDrawable(2131231143);
        clockView.setNewHourHandDrawable(2131231152);
        clockView.setNewSecondHandDrawable(2131231196);

        // ActivityClickListener receives code 5 with this activity; CustomNeonActivity passes 6,
        // and the code is the only argument that differs between the two screens' done listeners.
        done.setOnClickListener(new ActivityClickListener(5, this));

        RecyclerView rvMinute = findViewById(R.id.default_clock_rv_minute_hand);
        RecyclerView rvHour = findViewById(R.id.default_clock_rv_hour_hand);
        RecyclerView rvSecond = findViewById(R.id.default_clock_rv_second_hand);
        RecyclerView rvDial = findViewById(R.id.default_clock_rv_dial);

        ArrayList<Token> minuteHandArray = new ArrayList<>();
        minuteHandArray.add(new Token(2131231143));
        minuteHandArray.add(new Token(2131231144));
        minuteHandArray.add(new Token(2131231145));
        minuteHandArray.add(new Token(2131231146));
        minuteHandArray.add(new Token(2131231147));

        LayoutAdapter mAdapMinute = new LayoutAdapter(minuteHandArray, this,themeMode, new NeonDefaultDrawableSelector(this, minuteHandArray, 0));
        // Every row needs its own LayoutManager, since RecyclerView rejects a LayoutManager that
        // is already attached to another view.
        RecyclerView.LayoutManager mLayoutManagerMinute = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvMinute.setLayoutManager(mLayoutManagerMinute);
        rvMinute.setAdapter(mAdapMinute);


        ArrayList<Token> hourHandArray = new ArrayList<>();
        hourHandArray.add(new Token(2131231152));
        hourHandArray.add(new Token(2131231153));
        hourHandArray.add(new Token(2131231154));
        hourHandArray.add(new Token(2131231155));
        hourHandArray.add(new Token(2131231156));

        LayoutAdapter mAdapHour = new LayoutAdapter(hourHandArray, this,themeMode, new NeonDefaultDrawableSelector(this, hourHandArray, 1));
        RecyclerView.LayoutManager mLayoutManagerHour = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvHour.setLayoutManager(mLayoutManagerHour);
        rvHour.setAdapter(mAdapHour);


        ArrayList<Token> secondHandArray = new ArrayList<>();
        secondHandArray.add(new Token(2131231196));
        secondHandArray.add(new Token(2131231197));
        secondHandArray.add(new Token(2131231198));
        secondHandArray.add(new Token(2131231199));
        secondHandArray.add(new Token(2131231200));
        secondHandArray.add(new Token(2131230908));

        LayoutAdapter mAdapSecond = new LayoutAdapter(secondHandArray, this,themeMode, new NeonDefaultDrawableSelector(this, secondHandArray, 2));
        RecyclerView.LayoutManager mLayoutManagerSecond = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvSecond.setLayoutManager(mLayoutManagerSecond);
        rvSecond.setAdapter(mAdapSecond);


        ArrayList<Token> dialArray = new ArrayList<>();
        dialArray.add(new Token(2131231161));
        dialArray.add(new Token(2131231162));
        dialArray.add(new Token(2131231163));
        dialArray.add(new Token(2131231164));
        dialArray.add(new Token(2131231165));
        dialArray.add(new Token(2131231166));
        dialArray.add(new Token(2131231167));
        dialArray.add(new Token(2131231168));
        dialArray.add(new Token(2131231169));

        LayoutAdapter mAdapDial = new LayoutAdapter(dialArray, this,themeMode, new NeonDefaultDrawableSelector(this, dialArray, 3));
        RecyclerView.LayoutManager mLayoutManagerDial = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvDial.setLayoutManager(mLayoutManagerDial);
        rvDial.setAdapter(mAdapDial);

    }

    @Override
    public final void onResume() {
        super.onResume();
        // On every resume a banner is created and loaded into adHolder, but only while
        // AdState.initStatus is non-null.
        if (AdState.initStatus != null) {
            ContextHolder adHelper = ContextHolder.getInstance();
            adHelper.createBannerAd(this);
            LinearLayout adLayout = findViewById(R.id.adHolder);
            adHelper.attachAdView(adLayout);
        }
    }
}
