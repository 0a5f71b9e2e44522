// Stand-in for the SDK's bundled media codec buffer queue owner.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;
import android.os.ConditionVariable;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class AsynchronousMediaCodecBufferEnqueuer {
    /** Pool of spent input parameters, shared by every queue. */
    public static final ArrayDeque<MessageParams> MESSAGE_PARAMS_INSTANCE_POOL = new ArrayDeque<>();
    /** Lock that serialises secure queueing across every codec. */
    public static final Object QUEUE_SECURE_LOCK = new Object();

    public final MediaCodec codec;
    /** The first codec error, reported through CodecErrors.keepFirst. */
    public final AtomicReference<Throwable> pendingRuntimeException = new AtomicReference<>();
    /** Opened once the queue has drained. */
    public final ConditionVariable conditionVariable = new ConditionVariable();

    public AsynchronousMediaCodecBufferEnqueuer(MediaCodec codec) {
        this.codec = codec;
    }
}
