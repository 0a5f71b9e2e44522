package com.bumptech.glide.request;

import com.bumptech.glide.load.ImageTransforms;
import com.bumptech.glide.load.Transformation;

/**
 * Stand-in for Glide's request options: the transformation applied to the loaded image (by default
 * none).
 */
public final class ImageOptions {
    public Transformation transformation = ImageTransforms.DEFAULT;

    public ImageOptions transform(Transformation transformation) {
        this.transformation = transformation;
        return this;
    }
}
