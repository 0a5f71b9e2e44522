/*
 * An Activity base that gives each screen its own SavedStateController and a ThemeHelper. The
 * ThemeHelper is created on the first getThemeHelper call and reused after that.
 */
package app.adapter;

import android.app.Activity;

import state.SavedStateController;

/**
 * Base of every screen: an Activity with its theme helper and saved-state registry.
 */
public class BaseActivity extends Activity {
    public final SavedStateController savedStateController = new SavedStateController();
    public ThemeHelper themeHelper;

    public ThemeHelper getThemeHelper() {
        if (themeHelper == null) {
            themeHelper = new ThemeHelper(this);
        }
        return themeHelper;
    }
}
