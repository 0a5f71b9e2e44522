// Stand-in for the mobile ads SDK's callback registration interface.
package com.google.android.gms.internal.ads;

public interface CallbackRegistrar {
    void registerCallback(RegisteredCallback callback);
}
