/*
 * A factory seam that turns a LoaderSource into the Loader built for it.
 */
package app.loaders;

public interface LoaderFactory {
    Loader createLoader(LoaderSource source);
}
