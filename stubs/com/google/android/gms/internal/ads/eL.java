// Stand-in for the SDK's bundled media codec input parameters: one buffer to queue.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

public final class eL {
    /** Buffer index and size. */
    public int a, b;
    /** Encryption data for a secure buffer. */
    public MediaCodec.CryptoInfo c;
    /** Presentation time in microseconds. */
    public long d;
    /** Buffer flags. */
    public int e;
}
