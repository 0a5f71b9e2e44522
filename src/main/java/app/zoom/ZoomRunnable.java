/*
 * Captures the crop view, the scale parts and the focus point when posted, and applies them only
 * when the runnable runs.
 */
package app.zoom;

import com.yalantis.ucrop.view.GestureCropImageView;

/**
 * Posted by the double-tap listener: zooms the crop view to currentScale + deltaScale about the
 * tapped point (x, y), in one step.
 */
public final class ZoomRunnable implements Runnable {
    public final GestureCropImageView view;
    public final float currentScale;
    public final float deltaScale;
    public final float x;
    public final float y;

    public ZoomRunnable(GestureCropImageView view, float currentScale, float deltaScale, float x, float y) {
        this.view = view;
        this.currentScale = currentScale;
        this.deltaScale = deltaScale;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        // zoomBy takes a factor relative to the present scale, so the target is divided by
        // getCurrentScale at run time; e.g. target 3 with the view at 1.5 gives factor 2, reaching
        // 3 even if the scale moved after posting.
        this.view.zoomBy((this.currentScale + this.deltaScale) / this.view.getCurrentScale(), this.x, this.y);
    }
}
