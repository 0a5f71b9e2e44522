/*
 * Keys map to providers in a HashMap; registering an existing key replaces the earlier provider.
 */
package state;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Saved state by key: providers register under a key; no bundle is ever restored into it.
 */
public final class StateRegistry {
    public final HashMap<String, StateProvider> providers = new HashMap<>();

    public void registerProvider(String key, StateProvider provider) {
        providers.put(key, provider);
    }

    public Bundle consumeRestoredState(String key) {
        // Every key yields null, so callers always start without restored state.
        return null;
    }
}
