package app.fragments;

/**
 * Marks an object that serves a HostFragment.
 */
public interface FragmentCallback {
}
