/*
 * Lets the user choose hands and a dial for an AnalogClock1 from four horizontal lists, with no
 * photo step. onCreate applies a theme from ThemeHelper.mode, then copies the "theme" flag from
 * the "CLOCK" preferences into ThemeHelper and themeMode. It sets the clock to a starting dial and
 * hands, then gives each list a LayoutAdapter with an ItemPickListener indexed 0 to 3 for hour,
 * minute, second and dial. onResume only attaches a banner once AdState.initStatus is set.
 */
package clockwidget.digitalclock.clocklockscreen.activities;

import app.listeners.ItemPickListener;

import app.clock.adapters.LayoutAdapter;

import app.values.Token;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clockwidget.digitalclock.clocklockscreen.clocks.AnalogClock1;

import ads.AdState;

import app.adapter.ActivityClickListener;
import app.adapter.BaseActivity;
import app.adapter.ContextHolder;
import app.adapter.ThemeHelper;

import java.util.ArrayList;

public class CustomDefaultActivity extends BaseActivity {

    /**
     * These defaults equal the first token of each list and the drawables set on the clock in
     * onCreate.
     */
    public int hourHandRes = 2131231007,
            minuteHandRes = 2131231041,
            secondHandRes = 2131231196,
            dialRes = 2131230865;
    public AnalogClock1 clockView;
    public TextView closeButton;
    /**
     * 1 when the "theme" preference is true, otherwise 0; passed to every LayoutAdapter.
     */
    public int themeMode = 0;

    public void finish(View view) {
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {


        // The theme is chosen from ThemeHelper.mode as it stands on entry; setTheme must come
        // before super.onCreate and setContentView to apply.
        if (ThemeHelper.mode == 2) setTheme(2131887203);

        else setTheme(2131886091);


        super.onCreate(bundle);
        setContentView(2131492899);
        final SharedPreferences pref = this.getSharedPreferences("CLOCK", Context.MODE_PRIVATE);

        pref.edit();
        if (pref.getBoolean("theme", false)) {
            themeMode = 1;
            ThemeHelper.setMode(2);
        } else {
            themeMode = 0;
            ThemeHelper.setMode(1);
        }

        clockView = findViewById(2131296391);
        closeButton = findViewById(2131296368);

        // The starting drawables are written as literals that match the field defaults, so editing
        // a field alone does not change the clock shown at start.
        clockView.setNewDialDrawable(2131230865);
        clockView.setNewMinuteHandDrawable(2131231041);
        clockView.setNewHourHandDrawable(2131231007);
        clockView.setNewSecondHandDrawable(2131231196);

        closeButton.setOnClickListener(new ActivityClickListener(4,this));

        RecyclerView hourRecyclerView = findViewById(2131296695);
        RecyclerView minuteRecyclerView = findViewById(2131296696);
        RecyclerView secondRecyclerView = findViewById(2131296697);
        RecyclerView dialRecyclerView = findViewById(2131296698);

        // Hour-hand choices; the first matches hourHandRes, and this list has ten entries where
        // CustomActivity's has thirteen.
        ArrayList<Token> hourHandTokens = new ArrayList<>();

        hourHandTokens.add(new Token(2131231007));
        hourHandTokens.add(new Token(2131231014));
        hourHandTokens.add(new Token(2131231015));
        hourHandTokens.add(new Token(2131231016));
        hourHandTokens.add(new Token(2131231017));

        hourHandTokens.add(new Token(2131231143));
        hourHandTokens.add(new Token(2131231144));
        hourHandTokens.add(new Token(2131231145));
        hourHandTokens.add(new Token(2131231146));
        hourHandTokens.add(new Token(2131231147));

        // Each ItemPickListener holds the list it belongs to and an index: 0 here for the hour
        // hand, then 1, 2 and 3 for minute, second and dial.
        LayoutAdapter hourAdapter = new LayoutAdapter(hourHandTokens, this,  themeMode,new ItemPickListener(CustomDefaultActivity.this, hourHandTokens,0));
        // Horizontal and not reversed, so tokens run left to right in list order.
        hourRecyclerView.setLayoutManager(new LinearLayoutManager(CustomDefaultActivity.this, RecyclerView.HORIZONTAL, false));
        hourRecyclerView.setAdapter(hourAdapter);


        // Set up tokens for the minute hand
        ArrayList<Token> minuteHandTokens = new ArrayList<>();
        minuteHandTokens.add(new Token(2131231041));
        minuteHandTokens.add(new Token(2131231048));
        minuteHandTokens.add(new Token(2131231049));
        minuteHandTokens.add(new Token(2131231061));
        minuteHandTokens.add(new Token(2131231062));

        minuteHandTokens.add(new Token(2131231152));
        minuteHandTokens.add(new Token(2131231153));
        minuteHandTokens.add(new Token(2131231154));
        minuteHandTokens.add(new Token(2131231155));
        minuteHandTokens.add(new Token(2131231156));

        LayoutAdapter minuteAdapter = new LayoutAdapter(minuteHandTokens, this,  themeMode,new ItemPickListener(CustomDefaultActivity.this, minuteHandTokens,1));
        minuteRecyclerView.setLayoutManager(new LinearLayoutManager(CustomDefaultActivity.this, RecyclerView.HORIZONTAL, false));
        minuteRecyclerView.setAdapter(minuteAdapter);

        // Set up tokens for the second hand
        ArrayList<Token> secondHandTokens = new ArrayList<>();
        secondHandTokens.add(new Token(2131231196));
        secondHandTokens.add(new Token(2131231197));
        secondHandTokens.add(new Token(2131231198));
        secondHandTokens.add(new Token(2131231199));
        secondHandTokens.add(new Token(2131231200));
        secondHandTokens.add(new Token(2131230908));

        LayoutAdapter secondAdapter = new LayoutAdapter(secondHandTokens, this,  themeMode,new ItemPickListener(CustomDefaultActivity.this, secondHandTokens,2));
        secondRecyclerView.setLayoutManager(new LinearLayoutManager(CustomDefaultActivity.this, RecyclerView.HORIZONTAL, false));
        secondRecyclerView.setAdapter(secondAdapter);

        // Set up tokens for the dial background
        ArrayList<Token> dialBgTokens = new ArrayList<>();
        // The first dial choice is the dial set in onCreate, so the list opens on the starting
        // look.
        dialBgTokens.add(new Token(2131230865));
        dialBgTokens.add(new Token(2131230866));
        dialBgTokens.add(new Token(2131230867));
        dialBgTokens.add(new Token(2131230868));
        dialBgTokens.add(new Token(2131231235));
        dialBgTokens.add(new Token(2131231236));

        LayoutAdapter dialAdapter = new LayoutAdapter(dialBgTokens, this,  themeMode,new ItemPickListener(CustomDefaultActivity.this, dialBgTokens,3));
        dialRecyclerView.setLayoutManager(new LinearLayoutManager(CustomDefaultActivity.this, RecyclerView.HORIZONTAL, false));
        dialRecyclerView.setAdapter(dialAdapter);

    }




    @Override
    public final void onResume() {
        super.onResume();

        // The banner is created only once the ads state has an init status; nothing else changes
        // on resume.
        if (AdState.initStatus != null) {
            ContextHolder contextHolder = ContextHolder.getInstance();
            contextHolder.createBannerAd(this);
            contextHolder.attachAdView((LinearLayout) findViewById(2131296331));
        }
    }


}
