package app.fragments;

import android.app.Fragment;

/**
 * A fragment that a FragmentCallback serves.
 */
public class HostFragment extends Fragment {
}
