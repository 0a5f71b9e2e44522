/*
 * Lets the user pick one of nine languages, 1 to 9, from a screen of image options. The stored
 * choice is marked with a check mark. apply maps the chosen position to a language code, switches
 * the locale, and saves the code and position before showing a 2 s progress dialog. onCreate also
 * starts the ad SDK setup. It asks the shared WidgetStyleProvider to gather consent, and it calls
 * initAds only when the stored consent status is already 1 or 3. initAds runs at most once per
 * instance.
 */
package clockwidget.digitalclock.clocklockscreen.activities;

import prefs.PreferenceStore;

import app.listeners.AdDialogTask;
import app.listeners.SelectionClickListener;

import callbacks.ConsentCallback;

import consent.ConsentInfo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import ads.AdsInitTask;

import app.adapter.BaseActivity;
import app.adapter.WidgetStyleProvider;

import clockwidget.digitalclock.clocklockscreen.R;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import tasks.DismissTask;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import ads.AdsInitializer;

public class LanguageActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    public ImageView englishOption, bengaliOption, urduOption, hindiOption, arabicOption, germanOption, frenchOption, japaneseOption, vietnameseOption;
    public final HashMap<Integer, ImageView> optionViews = new HashMap<>();
    public PreferenceStore prefs;
    /**
     * Holds 1 to 9, matching the keys of optionViews and the cases in apply. 1 is English.
     */
    public int selectedPosition = 1;
    /**
     * True from the end of onCreate until onDestroy.
     */
    public boolean isActive = false;
    public WidgetStyleProvider consentForm;
    /**
     * Guards initAds so the request configuration and the init thread run at most once per
     * activity instance.
     */
    public final AtomicBoolean adsStarted = new AtomicBoolean(false);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        prefs = new PreferenceStore(this, 2);
        // A missing "LangPos" gives 1, so English is checked on first launch.
        selectedPosition = prefs.preferences.getInt("LangPos", 1);

        englishOption = findViewById(R.id.english_option);
        bengaliOption = findViewById(R.id.bengali_option);
        arabicOption = findViewById(R.id.arabic_option);
        urduOption = findViewById(R.id.urdu_option);
        hindiOption = findViewById(R.id.hindi_option);
        germanOption = findViewById(R.id.german_option);
        frenchOption = findViewById(R.id.french_option);
        japaneseOption = findViewById(R.id.japanese_option);
        vietnameseOption = findViewById(R.id.vietnamese_option);

        // Store references to each option view in the HashMap
        optionViews.put(1, englishOption);
        optionViews.put(2, arabicOption);
        optionViews.put(3, bengaliOption);
        optionViews.put(4, frenchOption);
        optionViews.put(5, germanOption);
        optionViews.put(6, hindiOption);
        optionViews.put(7, japaneseOption);
        optionViews.put(8, urduOption);
        optionViews.put(9, vietnameseOption);

        // HashMap order is not fixed, but every key gets a listener carrying its own position.
        for (Integer position : optionViews.keySet()) {
            optionViews.get(position).setOnClickListener(new SelectionClickListener(this, position, 0));
        }

        // Exactly one option is checked for positions 1 to 9. Any other stored value leaves all
        // nine unchecked.
        if (selectedPosition == 1) {
            englishOption.setImageResource(R.drawable.ic_check);
        } else if (selectedPosition == 2) {
            arabicOption.setImageResource(R.drawable.ic_check);
        } else if (selectedPosition == 3) {
            bengaliOption.setImageResource(R.drawable.ic_check);
        } else if (selectedPosition == 4) {
            frenchOption.setImageResource(R.drawable.ic_check);
        } else if (selectedPosition == 5) {
            germanOption.setImageResource(R.drawable.ic_check);
        } else if (selectedPosition == 6) {
            hindiOption.setImageResource(R.drawable.ic_check);
        } else if (selectedPosition == 7) {
            japaneseOption.setImageResource(R.drawable.ic_check);
        } else if (selectedPosition == 8) {
            urduOption.setImageResource(R.drawable.ic_check);
        } else if (selectedPosition == 9) {
            vietnameseOption.setImageResource(R.drawable.ic_check);
        }


        // Runs on every onCreate. AdsInitializer is reached through getInstance, so this goes
        // through one shared object.
        AdsInitializer.getInstance().initialize(this, new AdDialogTask(this, 0));



        isActive = true;


        Context context = getApplicationContext();


        // Created once with the application context, so the same provider outlives this activity
        // and is reused by MainActivity.
        if (WidgetStyleProvider.instance == null) {
            WidgetStyleProvider.instance = new WidgetStyleProvider(context);
        }


        consentForm = WidgetStyleProvider.instance;

        consentForm.gatherConsent(this,
                new ConsentCallback(1, this));

        ConsentInfo consentInformation = consentForm.consentInformation;
        // Stays false unless consent is ready. consentStatus then stays 0, and initAds is not
        // called here.
        boolean canRequestAds = false;
        // ready is read under consentInformation.lock so a value written on another thread is seen.
        synchronized (consentInformation.lock) {
            canRequestAds = consentInformation.ready;
        }
        int consentStatus = 0;
        if (canRequestAds) {
            consentStatus = consentInformation.store.preferences.getInt("consent_status", 0);
        }

        // Only statuses 1 and 3 start ads. For example, a stored status of 2 skips initAds.
        if (consentStatus == 1 || consentStatus == 3) {
            initAds();
        }


    }

    public final void initAds() {
        // getAndSet returns the old value, so the first call sees false and goes on, and every
        // later call returns at once.
        if (adsStarted.getAndSet(true)) {
            return;
        }

        RequestConfiguration requestConfiguration;
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration.Builder requestConfigurationBuilder =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds);
        requestConfiguration = requestConfigurationBuilder.build();
        // The request configuration is set before the init thread starts, so the test device list
        // applies to requests made after setup.
        MobileAds.setRequestConfiguration(requestConfiguration);


        // AdsInitTask runs on its own thread, so SDK setup does not block onCreate.
        new Thread(new AdsInitTask(7, this)).start();
    }

    public void apply(View view) {

        // A position outside 1 to 9 matches no case, so no language is applied. The dialog below
        // is still shown.
        switch (selectedPosition) {

            case 1:
                applyLanguage("en");
                break;

            case 2:
                applyLanguage("ar");
                break;

            case 3:
                applyLanguage("bn");
                break;

            case 4:
                applyLanguage("fr");
                break;

            case 5:
                applyLanguage("de");
                break;

            case 6:
                applyLanguage("hi");
                break;

            case 7:
                applyLanguage("ja");
                break;

            case 8:
                applyLanguage("ur");
                break;

            case 9:
                applyLanguage("vi");
                break;

        }

        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading..");
        dialog.show();
        // The Handler uses the looper of the calling thread, which is the main thread for a click.
        // After 2000 ms, DismissTask gets the dialog.
        new Handler().postDelayed(new DismissTask(this, 18, dialog), 2000);


    }


    public final void applyLanguage(String lang) {

        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // Updates the base context's resources at once, so later string lookups use the new
        // locale.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        // Each key is committed on its own, and commit writes synchronously before returning. The
        // language code and the position are therefore both saved before the dialog appears.
        prefs.editor.putString("language", lang);
        prefs.editor.commit();
        prefs.editor.putInt("LangPos", selectedPosition);
        prefs.editor.commit();
        config.setLocale(locale);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        isActive = false;
    }


}
