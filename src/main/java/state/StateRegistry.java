package state;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Saved state by key: providers register under a key, and restored bundles are handed out once.
 */
public final class StateRegistry {
    public final HashMap<String, StateProvider> providers = new HashMap<>();
    public Bundle restored;

    public void registerProvider(String key, StateProvider provider) {
        providers.put(key, provider);
    }

    /**
     * Returns the bundle restored under key and forgets it, or null when there is none.
     */
    public Bundle consumeRestoredState(String key) {
        if (restored == null) {
            return null;
        }
        Bundle bundle = restored.getBundle(key);
        restored.remove(key);
        return bundle;
    }
}
