/*
 * One call yields a Glide AssetPathFetcher for a single path within the given AssetManager.
 */
package app.loaders;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.AssetPathFetcher;

/**
 * Builds a fetcher that reads one asset path.
 */
public interface AssetFetcherFactory {
    AssetPathFetcher createAssetFetcher(AssetManager assetManager, String path);
}
