package app.loaders;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.k_2;

/**
 * Builds a fetcher that reads one asset path.
 */
public interface AssetFetcherFactory {
    k_2 createAssetFetcher(AssetManager assetManager, String path);
}
