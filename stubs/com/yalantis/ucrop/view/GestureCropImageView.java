package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for uCrop's gesture crop view: an ImageView whose image is placed by a Matrix. The image
 * can be moved (postTranslate) and zoomed about a point (zoomBy) between 1x and MAX_SCALE; a double tap aims
 * one of DOUBLE_TAP_STEPS equal (multiplicative) steps up towards the maximum.
 */
public class GestureCropImageView extends ImageView {
    /**
     * Fixed; uCrop derives its maximum and minimum scale from image and view sizes.
     */
    private static final float MAX_SCALE = 10f;
    private static final int DOUBLE_TAP_STEPS = 5;
    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];
    /** The zoom posted last by the double-tap listener. */
    public Runnable mZoomImageToPositionRunnable;

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public float getCurrentScale() {
        this.matrix.getValues(this.values);
        return this.values[Matrix.MSCALE_X];
    }

    public float getMaxScale() {
        return MAX_SCALE;
    }

    public float getDoubleTapTargetScale() {
        // With minimum 1: 10^(1/5) ≈ 1.585, so from 1x a tap aims near 1.585x.
        return getCurrentScale() * (float) Math.pow(MAX_SCALE, 1.0 / DOUBLE_TAP_STEPS);
    }

    /** Moves the image by (dx, dy) pixels. */
    public void postTranslate(float dx, float dy) {
        this.matrix.postTranslate(dx, dy);
        setImageMatrix(this.matrix);
    }

    /** Scales the image by factor about the view point (x, y). */
    public void zoomBy(float factor, float x, float y) {
        this.matrix.postScale(factor, factor, x, y);
        setImageMatrix(this.matrix);
    }
}
