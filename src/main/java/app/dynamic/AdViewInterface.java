package app.dynamic;

/**
 * An ad view handed across the ads bridge.
 */
public interface AdViewInterface {
}
