// Stand-in for the mobile ads SDK's request builder state: test devices and network extras.
package app.adconfig;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class TestAdConfig {
    public final List<String> testDeviceIds = new ArrayList<>();
    /** Extras bundles keyed by adapter class name. */
    public final Bundle networkExtras = new Bundle();
}
