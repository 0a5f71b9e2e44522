package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

/**
 * Stand-in for Glide's asset path fetcher: the image data in an asset file; kind tells the form of
 * the data the caller wants.
 */
public final class AssetPathFetcher implements DataFetcher {
    public final AssetManager assets;
    public final String path;
    public final int kind;

    /**
     * This only stores its arguments. Glide's fetcher opens the asset in loadData.
     */
    public AssetPathFetcher(AssetManager assets, String path, int kind) {
        this.assets = assets;
        this.path = path;
        this.kind = kind;
    }
}
