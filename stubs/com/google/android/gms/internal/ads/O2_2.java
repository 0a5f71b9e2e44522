// Stand-in for the mobile ads SDK's callback registration interface.
package com.google.android.gms.internal.ads;

public interface O2_2 {
    void t(Q2_2 callback);
}
