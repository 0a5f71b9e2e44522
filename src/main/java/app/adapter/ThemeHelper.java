/*
 * Keeps the night-mode value in three static fields that every setter updates together, and turns
 * that value into a theme for one activity. prepare must run before create. prepare picks the dark
 * style only for MODE_NIGHT_YES, and create applies whatever style currently holds.
 */
package app.adapter;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDelegate;

import clockwidget.digitalclock.clocklockscreen.R;

/**
 * Holds the app's one night-mode value (2 night, 1 day). Screens read it as nightMode, theme or
 * mode and set it through setNightMode, applyTheme or setMode, so every name holds the same value.
 * An instance prepares and applies the matching theme to its activity.
 */
public final class ThemeHelper {
    /**
     * All three start at MODE_NIGHT_NO, so prepare picks the light theme until a setter runs.
     */
    public static int nightMode = AppCompatDelegate.MODE_NIGHT_NO;
    public static int theme = AppCompatDelegate.MODE_NIGHT_NO;
    public static int mode = AppCompatDelegate.MODE_NIGHT_NO;

    public final Activity activity;
    public int style;

    public ThemeHelper(Activity activity) {
        this.activity = activity;
    }

    public static void setNightMode(int value) {
        nightMode = value;
        theme = value;
        mode = value;
    }

    public static void applyTheme(int value) {
        setNightMode(value);
    }

    public static void setMode(int value) {
        setNightMode(value);
    }

    /**
     * Picks the theme for the current night mode.
     */
    public void prepare() {
        // Any value other than MODE_NIGHT_YES picks the light AppTheme, including MODE_NIGHT_NO or
        // a follow-system value.
        style = nightMode == AppCompatDelegate.MODE_NIGHT_YES ? R.style.AppTheme_Dark : R.style.AppTheme;
    }

    /**
     * Applies the theme picked by prepare.
     */
    public void create() {
        activity.setTheme(style);
    }
}
