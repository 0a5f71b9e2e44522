package com.bumptech.glide;

import android.content.Context;

/**
 * Stand-in for Glide: one shared instance whose request managers load a drawable resource id or a
 * Drawable into an ImageView at once, on the calling thread, without caching.
 */
public final class Glide {
    private static Glide instance;
    /** Hands out request managers: Glide.get(context).requestManagerRetriever.get(context). */
    public final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever();

    public static Glide get(Context context) {
        if (instance == null) {
            instance = new Glide();
        }
        return instance;
    }

    public static RequestManager with(Context context) {
        return get(context).requestManagerRetriever.get(context);
    }

    public final class RequestManagerRetriever {
        public RequestManager get(Context context) {
            // Each call returns a new manager. Glide returns one manager per activity or
            // application, bound to its lifecycle.
            return new RequestManager(Glide.this, context);
        }
    }
}
