package clockwidget.digitalclock.clocklockscreen.wallpaper;

/**
 * ClockWallpaperService under a second name, so the chooser can switch to it while the first runs.
 */
public class ClockWallpaperService2 extends ClockWallpaperService {
}
