/*
 * Turns an ad request into a BannerAdView wrapped in an Ad and its Loader, so callers reach the
 * view through ad.loader.getView(). The view is built on the context argument, not on host.
 */
package app.adbridge;

import android.content.Context;
import android.view.View;

import app.ads.AdSizes;
import app.ads.BannerAdView;

/**
 * Builds ad views for its host context.
 */
public final class AdBridge {
    public final Context host;

    public AdBridge(Context host) {
        this.host = host;
    }

    /** Builds a banner for context; "BANNER" is the only format the app asks for. */
    public Ad createAd(Context context, AdSizes size, String format, String adUnitId, Object listener) {
        BannerAdView view = new BannerAdView(context);
        view.setAdSize(size != null ? size : AdSizes.BANNER);
        view.setAdUnitId(adUnitId);
        // Nothing is loaded here; the view only gets its size and unit id before it is wrapped.
        return new Ad(new Loader(view));
    }

    /** A built ad: its loader owns the view. */
    public static final class Ad {
        public final Loader loader;

        public Ad(Loader loader) {
            this.loader = loader;
        }
    }

    public static final class Loader {
        public final View view;

        public Loader(View view) {
            this.view = view;
        }

        public View getView() {
            return view;
        }
    }
}
