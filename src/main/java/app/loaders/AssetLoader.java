/*
 * Pairs an AssetManager with the factory that builds one fetcher per asset path, and adds no
 * loading logic itself.
 */
package app.loaders;

import android.content.res.AssetManager;

/**
 * Loads assets of assetManager through fetchers that factory builds.
 */
public final class AssetLoader implements Loader {
    public final AssetManager assetManager;
    public final AssetFetcherFactory factory;

    public AssetLoader(AssetManager assetManager, AssetFetcherFactory factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }
}
