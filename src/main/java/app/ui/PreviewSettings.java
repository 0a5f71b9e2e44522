/*
 * An immutable pair of an activity and a face list. Which constructor is used decides whether
 * items is set.
 */
package app.ui;

import android.app.Activity;

import clockwidget.digitalclock.clocklockscreen.activities.MainActivity2;

import java.util.ArrayList;

/**
 * What a tap on MainActivity2's grid needs (PreviewAdapter reads both fields): the activity that
 * starts the preview and the faces in grid order. The ad tasks only build one around an activity.
 */
public final class PreviewSettings {
    public final Activity activity;
    public final ArrayList items;

    public PreviewSettings(Activity activity) {
        this.activity = activity;
        // items stays null, so this form suits only callers that read activity alone.
        this.items = null;
    }

    /**
     * kind is 11, the only grid that uses this.
     */
    public PreviewSettings(MainActivity2 activity, ArrayList items, int kind) {
        this.activity = activity;
        this.items = items;
    }
}
