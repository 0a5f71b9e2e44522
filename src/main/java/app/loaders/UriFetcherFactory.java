/*
 * One call builds a Glide DataFetcher for one local Uri.
 */
package app.loaders;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

/**
 * Builds a fetcher that reads one local uri.
 */
public interface UriFetcherFactory {
    DataFetcher createFetcher(Uri uri);
}
