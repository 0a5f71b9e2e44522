package k1;

import W0.ImageTransforms;
import W0.Transformation;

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
