/*
 * Holds only the DigitalActivity that a theme choice applies to; it carries no click logic of its
 * own.
 */
package app.listeners;

import clockwidget.digitalclock.clocklockscreen.activities.DigitalActivity;

/**
 * Target of DialogClickHandler kind 0 (the theme choice): the screen whose preferenceStore takes
 * "theme" and which is then recreated.
 */
public final class ThemeClickListener {
    public final DigitalActivity activity;

    public ThemeClickListener(DigitalActivity activity) {
        this.activity = activity;
    }
}
