// Stand-in for the SDK's bundled media codec buffer queue owner.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;
import android.os.ConditionVariable;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class fL {
    /** Pool of spent input parameters, shared by every queue. */
    public static final ArrayDeque<eL> g = new ArrayDeque<>();
    /** Lock that serialises secure queueing across every codec. */
    public static final Object h = new Object();

    public final MediaCodec a;
    /** The first codec error, reported through Wu.F. */
    public final AtomicReference<Throwable> d = new AtomicReference<>();
    /** Opened once the queue has drained. */
    public final Gate e = new Gate();

    public fL(MediaCodec codec) {
        this.a = codec;
    }

    public static final class Gate extends ConditionVariable {
        public void j() {
            open();
        }
    }
}
