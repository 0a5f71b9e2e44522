// Stand-in for the mobile ads SDK's full-screen ad request, built from a kind 19 ContextHolder.
package app.ads;

import app.adapter.ContextHolder;

import request.AdRequestConfig;

public final class LoadRequest extends AdRequestConfig {
    public LoadRequest(ContextHolder builder) {
        super(builder);
    }
}
