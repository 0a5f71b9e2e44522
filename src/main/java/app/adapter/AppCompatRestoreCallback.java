/*
 * Runs on the activity's init event: it prepares the theme helper, consumes the state restored
 * under androidx:appcompat, then creates the helper, in that order.
 */
package app.adapter;

public final class AppCompatRestoreCallback implements events.InitListener {
    public final BaseActivity activity;

    public AppCompatRestoreCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onInit() {
        ThemeHelper themeHelper = activity.getThemeHelper();

        themeHelper.prepare();
        activity.savedStateController.registry.consumeRestoredState("androidx:appcompat");
        themeHelper.create();
    }
}
