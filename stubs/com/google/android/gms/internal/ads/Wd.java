// Stand-in for the mobile ads SDK's callback registry: keeps what is registered.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public final class Wd {
    public final ArrayList<Q2_2> callbacks = new ArrayList<>();

    public void c(Q2_2 callback) {
        callbacks.add(callback);
    }
}
