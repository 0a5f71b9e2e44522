package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for Glide's request manager: starts drawable requests in its context.
 */
public final class RequestManager {
    public final Glide glide;
    public final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    /** model is a drawable resource id (Integer) or a Drawable. */
    public RequestBuilder<Drawable> load(Object model) {
        return new RequestBuilder<Drawable>(this.glide, this, Drawable.class, this.context).load(model);
    }
}
