/*
 * Each instance opens its file once, and all three public SharedPreferences fields point to that
 * same object. One editor is made up front and shared by every save method. Reads go straight to
 * the file with a fixed default per key, and each save writes one key and commits synchronously.
 * Any mode other than 1 or 2 falls back to SETTINGS.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preference file chosen by mode: 1 is "CLOCK" (theme and chosen clock), 2 is "DATE"
 * (language and the saved place and size), and 0 is the app's own "SETTINGS" file (unlock keys,
 * background choice and switch). Screens read the same file as preferences, sharedPreferences or
 * prefs.
 */
public final class PreferenceStore {
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public PreferenceStore(Context context, int mode) {
        // e.g. mode 5 opens SETTINGS, just as 0 does.
        String name = mode == 1 ? "CLOCK" : mode == 2 ? "DATE" : "SETTINGS";
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.sharedPreferences = this.preferences;
        this.prefs = this.preferences;
        // One editor per instance; every save commits only the value it has just put.
        this.editor = this.preferences.edit();
    }

    public boolean isDarkMode() {
        return preferences.getBoolean("theme", false);
    }

    public boolean isNightMode() {
        return isDarkMode();
    }

    /**
     * The background switch of the wallpaper; off until it is turned on.
     */
    public boolean isEnabled() {
        return preferences.getBoolean("isEnabled", false);
    }

    public void saveDialId(int dialId) {
        editor.putInt("clocks", dialId);
        // commit blocks until the write reaches storage, unlike apply.
        editor.commit();
    }

    public void saveClockDrawable(int drawableId) {
        // Writes the same "clocks" key as saveDialId.
        saveDialId(drawableId);
    }

    public float getX() {
        // 0 when no place was saved, so an unplaced dial has its top-left corner at the origin.
        return preferences.getFloat("x", 0.0F);
    }

    public float getY() {
        return preferences.getFloat("y", 0.0F);
    }

    public float getScaleX() {
        // 1.0 means unscaled when nothing has been saved.
        return preferences.getFloat("Sizex", 1.0F);
    }

    public float getSavedX() {
        return getX();
    }

    public float getSavedY() {
        return getY();
    }

    public float getSavedScaleX() {
        return getScaleX();
    }

    public void saveX(float x) {
        editor.putFloat("x", x);
        editor.commit();
    }

    public void saveY(float y) {
        editor.putFloat("y", y);
        editor.commit();
    }

    public void saveScaleX(float scale) {
        editor.putFloat("Sizex", scale);
        editor.commit();
    }

    public void saveScaleY(float scale) {
        editor.putFloat("Sizey", scale);
        editor.commit();
    }
}
