// Stand-in for the mobile ads SDK's callback registry: keeps what is registered.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public final class CallbackRegistry {
    public final ArrayList<RegisteredCallback> callbacks = new ArrayList<>();

    public void add(RegisteredCallback callback) {
        callbacks.add(callback);
    }
}
