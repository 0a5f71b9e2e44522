package app.adapter;

public final class AppCompatRestoreCallback implements events.InitListener {
    public final BaseActivity delegate;

    public AppCompatRestoreCallback(BaseActivity baseActivity) {
        this.delegate = baseActivity;
    }

    @Override
    public final void onInit() {
        BaseActivity appCompatDelegate = this.delegate;
        ThemeHelper themeHelper = appCompatDelegate.getThemeHelper();

        // The restored androidx:appcompat entry is consumed after prepare and before create.
        themeHelper.prepare();
        appCompatDelegate.savedStateController.registry.consumeRestoredState("androidx:appcompat");
        themeHelper.create();
    }
}
