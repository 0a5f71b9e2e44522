// Stand-in for the SDK's bundled media codec input parameters: one buffer to queue.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

public final class MessageParams {
    /** Buffer index and size. */
    public int index, size;
    /** Encryption data for a secure buffer. */
    public MediaCodec.CryptoInfo cryptoInfo;
    /** Presentation time in microseconds. */
    public long presentationTimeUs;
    /** Buffer flags. */
    public int flags;
}
