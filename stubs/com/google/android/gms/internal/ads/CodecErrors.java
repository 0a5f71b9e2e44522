// Stand-in for the SDK's bundled media codec helper: keeps a codec error for its owner.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

public final class CodecErrors {
    /** Stores error as the owner's pending error (an AsynchronousMediaCodecBufferEnqueuer.pendingRuntimeException) unless one is already pending. */
    public static void keepFirst(Object owner, Throwable error) {
        ((AtomicReference<Throwable>) owner).compareAndSet(null, error);
    }
}
