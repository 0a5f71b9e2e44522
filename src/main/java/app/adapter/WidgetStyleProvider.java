/*
 * The constructor chosen decides which of two separate jobs an object does. The Context
 * constructor sets kind 0 and builds the ConsentInfo that gatherConsent needs. The kind
 * constructor leaves consentInformation null, so only Context-built objects may call
 * gatherConsent. onClockSelected checks the row position and its unlock preference, then either
 * opens the screen's preview with the row's dial and hands or shows the unlock dialog.
 * UnlockableRowHandler also shows that dialog.
 */
package app.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import app.listeners.DialogClickListener;
import app.values.ClockItem;

import callbacks.ConsentCallback;

import clockwidget.digitalclock.clocklockscreen.R;
import clockwidget.digitalclock.clocklockscreen.activities.AnimalActivity;
import clockwidget.digitalclock.clocklockscreen.activities.NeonActivity;

import consent.ConsentInfo;

import app.ui.ClickDispatcher;

/**
 * Two roles. Built with a Context it is the shared consent helper (instance). Built with a kind it
 * handles gallery rows: 11 AnimalActivity, 12 NeonActivity. Rows 0 to 2 always open; a later row
 * opens once its "Animalclock_N" / "Neonclock_N" key is true, otherwise the unlock dialog shows.
 */
public class WidgetStyleProvider {
    public static WidgetStyleProvider instance;
    public final int kind;
    public final Object activity;
    public final ConsentInfo consentInformation;

    public WidgetStyleProvider(Context context) {
        this.kind = 0;
        this.activity = null;
        this.consentInformation = new ConsentInfo(context);
    }

    public WidgetStyleProvider(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
        this.consentInformation = null;
    }

    /**
     * Refreshes the consent information, then tells callback on the main thread.
     */
    public void gatherConsent(Activity activity, ConsentCallback callback) {
        consentInformation.requestUpdate(activity, () -> callback.onConsentGathered());
    }

    public void onClockSelected(int position) {
        switch (kind) {
            case 11: {
                AnimalActivity animal = (AnimalActivity) activity;
                // Position 3 with "Animalclock_3" unset or false shows the dialog with unlock kind
                // 1, while position 2 opens without any lookup.
                if (position > 2 && !animal.prefs.preferences.getBoolean("Animalclock_" + position, false)) {
                    showUnlockDialog(animal, position, 1);
                } else {
                    ClockItem item = animal.dialItems.get(position);
                    AnimalActivity.openPreview(animal, item.dial, item.hourHand, item.minuteHand, item.secondHand);
                }
                return;
            }
            // Every kind other than 11 lands here, so activity must then be a NeonActivity, which
            // uses unlock kind 3.
            default: {
                NeonActivity neon = (NeonActivity) activity;
                if (position > 2 && !neon.prefs.preferences.getBoolean("Neonclock_" + position, false)) {
                    showUnlockDialog(neon, position, 3);
                } else {
                    ClockItem item = (ClockItem) neon.items.get(position);
                    neon.openPreview(item.dial, item.hourHand, item.minuteHand, item.secondHand);
                }
            }
        }
    }

    /**
     * The unlock dialog, built as ContextHolder builds it: full-screen and transparent, unlock goes
     * to DialogClickListener with unlockKind, cancel dismisses.
     */
    static void showUnlockDialog(Activity activity, int position, int unlockKind) {
        // Inflated with a null parent, the view gets no layout params yet; setView below attaches
        // it to the dialog.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_unlock, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        // A transparent window background lets the inflated layout alone draw everything visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copying the current attributes keeps the window's other settings, and only width and
        // height change to MATCH_PARENT.
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.setView(dialogView);
        dialog.getWindow().setAttributes(params);
        // The unlock listener receives the activity, dialog, row position and unlockKind.
        // unlockKind tells which list the row belongs to: 1 animal, 3 neon, 4 screen saver, 6
        // wallpaper.
        dialogView.findViewById(R.id.tv_dialog_unlock).setOnClickListener(new DialogClickListener(activity, dialog, position, unlockKind));
        dialogView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new ClickDispatcher(activity, 2, dialog));
        dialog.show();
    }
}
