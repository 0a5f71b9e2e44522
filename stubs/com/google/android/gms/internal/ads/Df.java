// Stand-in for the mobile ads SDK's mediation event listener.
package com.google.android.gms.internal.ads;

public interface Df {
    /** The full-screen ad was closed. */
    void c();

    /** The full-screen ad opened. */
    void k();
}
