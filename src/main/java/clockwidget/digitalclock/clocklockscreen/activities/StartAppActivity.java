/*
 * Start screen offering entry into MainActivity, a language picker, a store rating link and a
 * share action. onCreate applies the stored theme, shows a fixed clock face, and applies the
 * language saved in the PreferenceStore built with 2 as both the default locale and the resources'
 * locale. languages builds a dialog of ten text views, each paired by index with a language code
 * and given a DialogClickListener. RateUs and ShareApp both build their links from the app's own
 * package name.
 */
package clockwidget.digitalclock.clocklockscreen.activities;

import prefs.PreferenceStore;

import app.listeners.DialogClickListener;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import clockwidget.digitalclock.clocklockscreen.R;
import clockwidget.digitalclock.clocklockscreen.clocks.AnalogClock1;

import app.adapter.BaseActivity;
import app.adapter.ThemeHelper;

import java.util.Locale;

public class StartAppActivity extends BaseActivity {
    public PreferenceStore settings;
    public AnalogClock1 clock;
    public static final int NONE = 0;
    public Dialog languageDialog;
    public int dialDrawable = 2131230942;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (ThemeHelper.mode == 2)
            setTheme(R.style.BaseTheme_Dark);
        else
            setTheme(R.style.BaseTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_app);
        SharedPreferences sharedPreferences = getSharedPreferences("CLOCK", MODE_PRIVATE);
        sharedPreferences.edit();
        // Both branches set the same dial, so only the ThemeHelper mode differs between dark and
        // light.
        if (sharedPreferences.getBoolean("theme", false)) {
            dialDrawable = 2131230942;
            ThemeHelper.applyTheme(2);
        } else {
            dialDrawable = 2131230942;
            ThemeHelper.applyTheme(1);
        }
        this.clock = findViewById(R.id.analogClock);
        this.clock.setNewDialDrawable(this.dialDrawable);
        this.clock.setNewMinuteHandDrawable(2131230950);
        this.clock.setNewHourHandDrawable(2131230948);
        this.clock.setNewSecondHandDrawable(2131230947);
        settings = new PreferenceStore(this, 2);
        // A missing key falls back to "en".
        String language = settings.prefs.getString("language", "en");
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        configuration.setLocale(locale);
    }

    /**
     * MainActivity opens on top and this screen is not finished, so pressing back returns here.
     */
    public void getStarted(View view) {
        startActivity(new Intent(this, MainActivity.class));
    }

    public void languages(View view) {
        this.languageDialog = new Dialog(this);
        this.languageDialog.setContentView(R.layout.dialog_language);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        this.languageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView[] textViews = {languageDialog.findViewById(R.id.lang1), languageDialog.findViewById(R.id.lang2), languageDialog.findViewById(R.id.lang3), languageDialog.findViewById(R.id.lang4),
                languageDialog.findViewById(R.id.lang5), languageDialog.findViewById(R.id.lang6), languageDialog.findViewById(R.id.lang7), languageDialog.findViewById(R.id.lang8),
                languageDialog.findViewById(R.id.lang9), languageDialog.findViewById(R.id.lang10)};
        // Order must match textViews: lang1 pairs with "en", lang2 with "ar", and so on to lang10
        // with "vi"; the loop runs i from NONE, which is 0, to 9.
        String[] languageCodes = new String[]{"en", "ar", "bn", "fr", "de", "hi", "ja", "pt", "ur", "vi"};
        for (int i = NONE; i < 10; i++) {
            // Each listener receives the whole code array together with its own index i.
            textViews[i].setOnClickListener(new DialogClickListener(this, languageCodes, i, 5));
        }
        // A new Dialog is built on every call and stored in languageDialog, replacing the previous
        // reference.
        this.languageDialog.show();
    }

    public void RateUs(View view) {
        // The market: scheme opens a store app if one is installed; when no activity handles it,
        // the web link is used instead.
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    public void ShareApp(View view) {
        // Wrapping in a chooser makes the user pick the target app every time, even when a default
        // is set.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", "Check out this awesome app: \nhttps://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(intent, "Share App"));
    }
}
