package ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Shared ad state.
 */
public final class AdState {
    /** The loaded interstitial, null when none is ready. */
    public static InterstitialAd interstitial;
    /** The ads SDK's initialisation status, set once it finished; banners attach only then. */
    public static volatile Object initStatus;
}
