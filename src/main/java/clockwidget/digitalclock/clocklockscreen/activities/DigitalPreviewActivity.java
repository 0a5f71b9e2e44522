/*
 * Full-screen preview of one digital clock style, received as a serialized ClockItem in the
 * "digital" extra. onCreate applies the style's background and three text colors, fills the day,
 * month and year, time and AM/PM once, and restores the clock's saved position and scale from a
 * PreferenceStore. apply(View) writes the style's background and colors to the package-named
 * preferences and posts a DelayedStepTask one second later.
 */
package clockwidget.digitalclock.clocklockscreen.activities;

import prefs.PreferenceStore;

import settings.PreferenceEditor;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import clockwidget.digitalclock.clocklockscreen.R;

import app.adapter.BaseActivity;
import app.adapter.ThemeHelper;
import app.values.ClockItem;

import app.ui.PreviewTouchListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DigitalPreviewActivity extends BaseActivity {

    public TextView dateText, dayText, timeText;
    public LinearLayout clock;
    public int clocks, dayColor, timeColor, monthColor;
    public PreferenceEditor edi;
    public PreferenceStore prefManager;
    public int screenHeight, screenWidth;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        if (ThemeHelper.theme == 2) {
            setTheme(2131887203);
        } else {
            setTheme(2131886091);
        }
        super.onCreate(savedInstanceState);
        setContentView(2131492903);

        // Only ThemeHelper is updated from the flag; unlike the other screens, this one keeps no
        // themeMode.
        SharedPreferences prefs = getSharedPreferences("CLOCK", MODE_PRIVATE);
        prefs.edit();
        boolean theme = prefs.getBoolean("theme", false);
        if(theme){
            ThemeHelper.applyTheme(2);

        }else {
            ThemeHelper.applyTheme(1);
        }
        clock = findViewById(R.id.layout);

        dateText  = findViewById(R.id.dateTeletxw);
        dayText  = findViewById(R.id.dayTxt);
        timeText   = findViewById(R.id.timetxt);


        Typeface tt = Typeface.createFromAsset(getAssets(), "style/style1.ttf");
        Typeface boldTypeface = Typeface.create(tt, Typeface.BOLD);

        edi = new PreferenceEditor(this);

        SimpleDateFormat inputFormatf = new SimpleDateFormat("EEEE", Locale.getDefault());
        String daytxt = inputFormatf.format(new Date());
        dayText.setText(daytxt);
        dayText.setTypeface(tt);

        timeText.setTypeface(boldTypeface);

        SimpleDateFormat inputFormat = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
        String serverDate = inputFormat.format(new Date());
        dateText.setText(serverDate);
        dateText.setTypeface(tt);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // The extra must be present and be a ClockItem: a missing one leaves clockItem null and
        // the next line throws NullPointerException, and any other type throws ClassCastException.
        ClockItem clockItem = (ClockItem) getIntent().getSerializableExtra("digital");
        int layoutResource = clockItem.background;
        int dayTextColor = clockItem.dayColor;
        int timeTextColor = clockItem.timeColor;
        int monthTextColor = clockItem.monthColor;

        // Set background resource for the layout
        clock.setBackgroundResource(layoutResource);

        // Set text colors for TextViews
        dayText.setTextColor(getResources().getColor(dayTextColor));
        // getColor takes a color resource ID, so each ClockItem color value must be one, or
        // Resources.NotFoundException is thrown.
        timeText.setTextColor(getResources().getColor(timeTextColor));
        dateText.setTextColor(getResources().getColor(monthTextColor));

        // Assign colors to variables for saving in preferences
        this.clocks = clockItem.background;
        this.dayColor = dayTextColor;
        this.timeColor = timeTextColor;
        this.monthColor = monthTextColor;

        getSharedPreferences("CLOCK", MODE_PRIVATE).edit();
        prefManager = new PreferenceStore(this,2);


        final Calendar c = Calendar.getInstance();
        // hh is a 12-hour field with a leading zero, so in an English locale 1:05 in the afternoon
        // shows as 01:05, with PM in its own view.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm", Locale.getDefault());
        String time = simpleDateFormat.format(c.getTime());

        SimpleDateFormat fall = new SimpleDateFormat("a", Locale.getDefault());
        // Format the current date to get the AM/PM
        String am = fall.format(new Date());

        TextView ampmTxtw = this.findViewById(R.id.ampmTxtw);
        ampmTxtw.setText(am);
        ampmTxtw.setTypeface(boldTypeface);
        ampmTxtw.setTextColor(getResources().getColor(timeTextColor));

        timeText.setText(time);

        // Placement defaults are 0 for X and Y and 1 for both scales, so with nothing saved the
        // clock sits unscaled at its parent's top-left.
        clock.setX(prefManager.preferences.getFloat("DigitalX", 0.0F));
        clock.setY(prefManager.preferences.getFloat("Digitaly", 0.0F));
        clock.setScaleX(prefManager.preferences.getFloat("DigitalSizex", 1.0F));
        clock.setScaleY(prefManager.preferences.getFloat("DigitalSizey", 1.0F));

        // PreviewTouchListener receives mode 1 and this activity, and handles every touch on the
        // clock.
        clock.setOnTouchListener(new PreviewTouchListener(1,this));
        // Touch events arrive only after onCreate returns, and by then both screen sizes are set.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

    }

    /**
     * Makes four separate edits, each applied at once in memory and written to disk in the
     * background; all go to the package-named file, not to "CLOCK" or to the PreferenceStore
     * above.
     */
    public void apply(View view) {
        // values go to the preference file named after the package
        Context context = edi.context;
        context.getSharedPreferences(context.getPackageName(), MODE_PRIVATE).edit().putInt("clocks", clocks).apply();
        context.getSharedPreferences(context.getPackageName(), MODE_PRIVATE).edit().putInt("setDayTxtColor", dayColor).apply();
        context.getSharedPreferences(context.getPackageName(), MODE_PRIVATE).edit().putInt("setCurrentTimeTxtColor", timeColor).apply();
        context.getSharedPreferences(context.getPackageName(), MODE_PRIVATE).edit().putInt("setMonthTxtColor", monthColor).apply();

        // new Handler() binds to the calling thread's Looper, here the main thread, so the delayed
        // task runs on it.
        Handler handler = new Handler();
        // DelayedStepTask built with 13 and this activity runs 1000 ms after the four values are applied.
        handler.postDelayed(new app.listeners.DelayedStepTask(13, this), 1000);
    }

    /**
     * Public touch state with starting values: no points, touch mode 0 and a zero origin.
     */
    public float[] touchPoints = null;
    public int touchMode = 0;
    public boolean touchReleased;
    public final PointF midPoint = new PointF();
    public final PointF lastTouchPoint = new PointF();
    public float startX, startY;
}
