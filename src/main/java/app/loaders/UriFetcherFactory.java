package app.loaders;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

/**
 * Builds a fetcher that reads one local uri.
 */
public interface UriFetcherFactory {
    e_2 createFetcher(Uri uri);
}
