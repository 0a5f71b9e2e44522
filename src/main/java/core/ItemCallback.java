package core;

import app.adapter.ThemeProvider;

/**
 * BackgroundActivity's row handler (kind 10); the behaviour is ThemeProvider's.
 */
public final class ItemCallback extends ThemeProvider {
    public ItemCallback(int kind, Object activity) {
        super(kind, activity);
    }
}
