/*
 * Bundles a popup with the Handler and Runnable used when a touch lands inside it. It only holds
 * these references and runs nothing itself.
 */
package app.ui;

import android.os.Handler;
import android.widget.PopupWindow;

/**
 * A popup and the task its handler runs when a touch goes down inside it.
 */
public final class PopupTouchState {
    public final PopupWindow popup;
    public final Handler handler;
    public final Runnable touchDownRunnable;

    public PopupTouchState(PopupWindow popup, Handler handler, Runnable touchDownRunnable) {
        this.popup = popup;
        this.handler = handler;
        this.touchDownRunnable = touchDownRunnable;
    }
}
