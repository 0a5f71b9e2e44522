/*
 * Supplies a Bundle to saved state in one of two modes chosen by constructor. The registry mode
 * registers itself under androidx.savedstate.Restarter and saves its insertion-ordered set of
 * strings under classes_to_restore. The activity mode saves an empty Bundle.
 */
package app.adapter;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SavedStateRestarter implements state.StateProvider {
    /**
     * A LinkedHashSet of strings in kind 1 and the activity in kind 0. saveState casts it
     * according to kind.
     */
    public final Object classesToRestore;
    public final int kind;

    public SavedStateRestarter(state.StateRegistry registry) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(registry, "registry");
        // Created before registration so that the registry can call saveState as soon as this is
        // registered.
        this.classesToRestore = new LinkedHashSet();
        registry.registerProvider("androidx.savedstate.Restarter", this);
    }

    public SavedStateRestarter(BaseActivity baseActivity) {
        this.kind = 0;
        this.classesToRestore = baseActivity;
    }

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                Bundle bundle = new Bundle();
                ((BaseActivity) this.classesToRestore).getThemeHelper().getClass();
                return bundle;
            default:
                Bundle bundle2 = new Bundle();
                ArrayList arrayList = new ArrayList((Set) this.classesToRestore);
                bundle2.putStringArrayList("classes_to_restore", arrayList);
                return bundle2;
        }
    }
}
