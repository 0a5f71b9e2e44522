// Stand-in for the mobile ads SDK's app-open ad, a full-screen ad like q5. Its load always fails.
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.ads.LoadRequest;
import app.callbacks.LoadCallback;

public final class Lc extends q5 {
    /** Reports "no fill" to callback on the main looper. */
    public static void a(Context context, String adUnitId, LoadRequest request, LoadCallback callback) {
        fail(callback);
    }
}
