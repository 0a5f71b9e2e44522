/*
 * Handles taps on two kinds of dialog button. The unlock constructor serves the gallery screens:
 * onClick marks the row unlocked under a key made of a per-gallery prefix and the row position,
 * dismisses the dialog, then opens the preview of the list item at that same position. The
 * language constructor serves StartAppActivity: the tapped code is stored, made the default locale
 * and pushed into the resources configuration before the language dialog closes. Which screen
 * activity must be is fixed by kind, and a mismatch fails the cast on tap.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import app.values.ClockItem;
import app.values.Position;

import clockwidget.digitalclock.clocklockscreen.activities.AnalogActivity;
import clockwidget.digitalclock.clocklockscreen.activities.AnimalActivity;
import clockwidget.digitalclock.clocklockscreen.activities.BackPreviewActivity;
import clockwidget.digitalclock.clocklockscreen.activities.BackgroundActivity;
import clockwidget.digitalclock.clocklockscreen.activities.DigitalActivity;
import clockwidget.digitalclock.clocklockscreen.activities.DigitalPreviewActivity;
import clockwidget.digitalclock.clocklockscreen.activities.NeonActivity;
import clockwidget.digitalclock.clocklockscreen.activities.ScreenSaverListActivity;
import clockwidget.digitalclock.clocklockscreen.activities.StartAppActivity;

import prefs.PreferenceStore;

import java.io.Serializable;
import java.util.Locale;

/**
 * Unlock button of a gallery's unlock dialog, by kind: 0 analog, 1 animal, 2 digital, 3 neon,
 * 4 screen saver, 6 background. It stores the row's key true in the activity's mode-0 store,
 * dismisses the dialog and opens the row's preview. Kind 5 is a language of StartAppActivity's
 * dialog: the code is stored as "language" (DATE) and applied, and the dialog closes.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Activity activity;
    public final AlertDialog dialog;
    public final String[] codes;
    /**
     * For unlock kinds this is both the index into the screen's list and the suffix of the stored
     * key; for the language dialog it indexes codes.
     */
    public final int position;
    public final int kind;

    /**
     * Leaves codes null, because the default branch, which reads codes, must not be reached
     * through this form.
     */
    public DialogClickListener(Activity activity, AlertDialog dialog, int position, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.codes = null;
        this.position = position;
        this.kind = kind;
    }

    /**
     * Leaves dialog null, so only the default branch may run, because unlock calls dialog.dismiss.
     */
    public DialogClickListener(StartAppActivity activity, String[] codes, int index, int kind) {
        this.activity = activity;
        this.dialog = null;
        this.codes = codes;
        this.position = index;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AnalogActivity analog = (AnalogActivity) activity;
                // Example: position 3 in the analog gallery stores analogclock_3 as true, then
                // opens the preview with item 3's face and hands.
                unlock(analog.prefs, "analogclock_");
                ClockItem item = analog.dialItems.get(position);
                AnalogActivity.openPreview(analog, item.face, item.hourHand, item.minuteHand, item.secondHand);
                return;
            }
            case 1: {
                AnimalActivity animal = (AnimalActivity) activity;
                unlock(animal.prefs, "Animalclock_");
                ClockItem item = animal.dialItems.get(position);
                AnimalActivity.openPreview(animal, item.dial, item.hourHand, item.minuteHand, item.secondHand);
                return;
            }
            case 2: {
                DigitalActivity digital = (DigitalActivity) activity;
                unlock(digital.preferenceStore, "Digitalclock_");
                Intent intent = new Intent(digital, DigitalPreviewActivity.class);
                // ClockItem is Serializable, so the whole style rides in the intent under the
                // extra key digital.
                intent.putExtra("digital", (Serializable) digital.layoutList.get(position));
                digital.startActivity(intent);
                return;
            }
            case 3: {
                NeonActivity neon = (NeonActivity) activity;
                unlock(neon.prefs, "Neonclock_");
                // items is a raw list here, hence the cast to ClockItem; the screen saver branch
                // casts clockStyles the same way.
                ClockItem item = (ClockItem) neon.items.get(position);
                neon.openPreview(item.dial, item.hourHand, item.minuteHand, item.secondHand);
                return;
            }
            case 4: {
                ScreenSaverListActivity saver = (ScreenSaverListActivity) activity;
                unlock(saver.settings, "ScreenSaverclock_");
                ClockItem item = (ClockItem) saver.clockStyles.get(position);
                saver.openPreview(item.dial, item.hourHand, item.minuteHand, item.secondHand);
                return;
            }
            case 6: {
                BackgroundActivity background = (BackgroundActivity) activity;
                unlock(background.settings, "enablewall_");
                Intent intent = new Intent(background, BackPreviewActivity.class);
                // Only the Position's offset is sent, under wallpaper, not the Position itself.
                intent.putExtra("wallpaper", ((Position) background.imageIds.get(position)).offset);
                background.startActivity(intent);
                return;
            }
            // Kind 5 and any kind not listed above land here.
            default: {
                StartAppActivity start = (StartAppActivity) activity;
                // The code is stored before it is applied, so the saved choice and the running
                // locale agree once the dialog closes.
                start.settings.editor.putString("language", codes[position]);
                start.settings.editor.commit();
                // Applied as LanguageActivity.applyLanguage does; screens opened later use it.
                Locale locale = new Locale(codes[position]);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                start.getBaseContext().getResources().updateConfiguration(config, start.getBaseContext().getResources().getDisplayMetrics());
                start.languageDialog.dismiss();
            }
        }
    }

    // Stores prefix + position true (committed at once) and closes the dialog
    private void unlock(PreferenceStore store, String prefix) {
        // Example: prefix Neonclock_ with position 2 writes key Neonclock_2.
        store.editor.putBoolean(prefix + position, true);
        store.editor.commit();
        // dialog is set only by the unlock constructor, which is why kind 5 never calls this
        // method.
        dialog.dismiss();
    }
}
