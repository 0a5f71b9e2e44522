package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Stand-in for Glide's local Uri fetcher: the image data at a content Uri, read through the
 * resolver; kind is the form the caller wants the data in.
 */
public final class LocalUriFetcher implements DataFetcher {
    public final ContentResolver resolver;
    public final Uri uri;
    public final int kind;

    /**
     * This only stores its arguments. Glide's fetcher opens the Uri through the resolver in
     * loadData.
     */
    public LocalUriFetcher(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }
}
