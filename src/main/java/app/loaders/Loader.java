package app.loaders;

/**
 * Loads data for a model; LoaderFactory builds one.
 */
public interface Loader {
}
