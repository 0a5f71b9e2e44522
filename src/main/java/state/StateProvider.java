/*
 * Single-method interface; StateRegistry holds its implementations under string keys.
 */
package state;

import android.os.Bundle;

/**
 * Supplies the state saved under its key in a StateRegistry.
 */
public interface StateProvider {
    Bundle saveState();
}
