package com.bumptech.glide;

import com.google.android.gms.internal.ads.q5;

/**
 * Shared ad state.
 */
public final class e_2 {
    /** The loaded interstitial, null when none is ready. */
    public static q5 a;
    /** The ads SDK's initialisation status, set once it finished; banners attach only then. */
    public static volatile Object b;
}
