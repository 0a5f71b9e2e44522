/*
 * An immutable holder of the source object a Provider draws from.
 */
package app.providers;

/**
 * The source a Provider builds its items from.
 */
public final class ProviderConfig {
    public final Object source;

    public ProviderConfig(Object source) {
        this.source = source;
    }
}
