// Stand-in for the mobile ads SDK's native ad touch forwarder.
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;

public final class f4 {
    /** Receives the forwarded touches. */
    public interface Receiver {
        void a(MotionEvent event);
    }

    public final Receiver b;

    public f4(Receiver receiver) {
        this.b = receiver;
    }
}
