package com.bumptech.glide.load;

/**
 * Stand-in for Glide's built-in transformations: DEFAULT leaves the image as it is.
 */
public final class ImageTransforms {
    public static final Transformation DEFAULT = (context, drawable) -> drawable;
}
