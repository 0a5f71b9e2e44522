package androidx.appcompat.app;

/**
 * Stand-in for AppCompatDelegate: the night mode values the screens store and compare.
 */
public abstract class AppCompatDelegate {
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;
}
