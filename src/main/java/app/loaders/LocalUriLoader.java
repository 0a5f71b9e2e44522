/*
 * Holds only the factory that builds one DataFetcher per local Uri, and adds no loading logic.
 */
package app.loaders;

/**
 * Loads local uris through fetchers that factory builds.
 */
public final class LocalUriLoader implements Loader {
    public final UriFetcherFactory factory;

    public LocalUriLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }
}
