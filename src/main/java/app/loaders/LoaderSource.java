package app.loaders;

/**
 * What a LoaderFactory is asked to build a loader from.
 */
public interface LoaderSource {
}
