// Stand-in for the mobile ads SDK's ad load callback: told of a loaded ad or of a failure.
package com.google.android.gms.internal.ads;

import app.ads.LoadFailure;

public abstract class lB {
    /** The ad loaded. */
    public abstract void c(Object ad);

    /** The load failed. */
    public abstract void b(LoadFailure failure);
}
