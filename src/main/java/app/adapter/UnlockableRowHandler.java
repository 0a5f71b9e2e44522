/*
 * Handles a click on a row of a list with locked entries, casting activity by kind to the matching
 * screen. A row past the free ones opens only when its preference key, built from the row
 * position, is true. Otherwise WidgetStyleProvider's unlock dialog opens with unlock kind 6 for
 * wallpapers or 4 for screen savers. An open row either starts BackPreviewActivity with the
 * wallpaper offset or opens the screen saver preview with the row's dial and hands.
 */
package app.adapter;

import android.content.Intent;

import app.values.ClockItem;
import app.values.Position;

import clockwidget.digitalclock.clocklockscreen.activities.BackPreviewActivity;
import clockwidget.digitalclock.clocklockscreen.activities.BackgroundActivity;
import clockwidget.digitalclock.clocklockscreen.activities.ScreenSaverListActivity;

/**
 * Row handler by kind: 10 BackgroundActivity (rows from 4 locked until "enablewall_N"), 11
 * ScreenSaverListActivity (rows from 3 locked until "ScreenSaverclock_N"). An open row shows its
 * preview, a locked one the unlock dialog.
 */
public class UnlockableRowHandler {
    public final int kind;
    public final Object activity;

    public UnlockableRowHandler(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public void onClockSelected(int position) {
        switch (kind) {
            case 10: {
                BackgroundActivity background = (BackgroundActivity) activity;
                // Position 5, for example, reads "enablewall_5", and a missing key counts as
                // locked; positions 0 to 3 skip the lookup and always open.
                if (position > 3 && !background.settings.preferences.getBoolean("enablewall_" + position, false)) {
                    WidgetStyleProvider.showUnlockDialog(background, position, 6);
                } else {
                    Intent intent = new Intent(background, BackPreviewActivity.class);
                    intent.putExtra("wallpaper", ((Position) background.imageIds.get(position)).offset);
                    background.startActivity(intent);
                }
                return;
            }
            // Every kind other than 10 lands here, so activity must then be a
            // ScreenSaverListActivity.
            default: {
                ScreenSaverListActivity saver = (ScreenSaverListActivity) activity;
                // Position 3 is the first locked row and reads "ScreenSaverclock_3"; positions 0
                // to 2 always open.
                if (position > 2 && !saver.settings.preferences.getBoolean("ScreenSaverclock_" + position, false)) {
                    WidgetStyleProvider.showUnlockDialog(saver, position, 4);
                } else {
                    ClockItem item = (ClockItem) saver.clockStyles.get(position);
                    saver.openPreview(item.dial, item.hourHand, item.minuteHand, item.secondHand);
                }
            }
        }
    }
}
