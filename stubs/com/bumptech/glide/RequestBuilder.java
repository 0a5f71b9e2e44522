package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.ImageOptions;

/**
 * Stand-in for Glide's request builder: into() resolves the model (a drawable resource id or a
 * Drawable), passes it through the options' transformation and shows it in the ImageView at once.
 * Only drawables are loaded, so the glide, manager and resource class arguments are not kept.
 */
public final class RequestBuilder<T> {
    public final Context context;
    private Object model;
    private ImageOptions options = new ImageOptions();

    public RequestBuilder(Glide glide, RequestManager manager, Class<T> resourceClass, Context context) {
        this.context = context;
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> apply(ImageOptions options) {
        this.options = options;
        return this;
    }

    public void into(ImageView view) {
        // Any model other than an Integer id or a Drawable fails this cast. Glide also loads
        // Strings, Uris and Files.
        Drawable drawable = this.model instanceof Integer ? this.context.getDrawable((Integer) this.model) : (Drawable) this.model;
        view.setImageDrawable(this.options.transformation.transform(this.context, drawable));
    }
}
