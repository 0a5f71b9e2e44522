/*
 * A one-method supplier of a banner ad view, typed as AdViewInterface.
 */
package app.banner;

import app.dynamic.AdViewInterface;

/**
 * Hands out a banner ad view.
 */
public interface BannerSource {
    AdViewInterface getBannerAd();
}
