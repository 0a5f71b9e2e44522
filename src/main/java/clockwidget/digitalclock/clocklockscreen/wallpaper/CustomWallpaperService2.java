package clockwidget.digitalclock.clocklockscreen.wallpaper;

/**
 * CustomWallpaperService2a under a second name, so the chooser can switch to it while the first
 * runs.
 */
public class CustomWallpaperService2 extends CustomWallpaperService2a {
}
