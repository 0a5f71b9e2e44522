/*
 * Displays the activity_wallpaper layout on top of BaseActivity and adds no logic beyond inflating
 * that layout.
 */
package clockwidget.digitalclock.clocklockscreen.activities;

import android.os.Bundle;

import clockwidget.digitalclock.clocklockscreen.R;

import app.adapter.BaseActivity;

public class Set_Wallpaper_Activity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);
    }
}
