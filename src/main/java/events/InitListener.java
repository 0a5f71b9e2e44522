/*
 * Single-method callback that takes nothing and returns nothing.
 */
package events;

/**
 * Run once when its owner is initialised.
 */
public interface InitListener {
    void onInit();
}
