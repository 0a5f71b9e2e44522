// Stand-in for the mobile ads SDK's native ad touch forwarder.
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;

public final class TouchForwarder {
    /** Receives the forwarded touches. */
    public interface Receiver {
        void onTouch(MotionEvent event);
    }

    public final Receiver receiver;

    public TouchForwarder(Receiver receiver) {
        this.receiver = receiver;
    }
}
