/*
 * Handles gestures according to mode. In mode 1 the target is a GestureCropImageView: a double tap
 * zooms it toward the tap point and a scroll pans it. In mode 0 every single tap is reported as
 * handled. Any other mode keeps the SimpleOnGestureListener defaults. mode is public, so a caller
 * may switch it between gestures.
 */
package app.clock.adapters;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.zoom.ZoomRunnable;

import com.yalantis.ucrop.view.GestureCropImageView;

public final class ClickGestureListener extends GestureDetector.SimpleOnGestureListener {
    public int mode;
    public final Object target;

    /**
     * Convenience constructor for a crop view; it always selects mode 1.
     */
    public ClickGestureListener(GestureCropImageView gestureCropImageView) {
        this(1, gestureCropImageView);
    }

    /**
     * target is cast according to mode. A mode 1 listener must therefore hold a
     * GestureCropImageView, or its first double tap or scroll throws ClassCastException.
     */
    public ClickGestureListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        switch (this.mode) {
            case 1:
                GestureCropImageView gestureCropImageView = (GestureCropImageView) this.target;
                float doubleTapTargetScale = gestureCropImageView.getDoubleTapTargetScale();
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                // Zoom to the double-tap scale, but never past the maximum scale
                float targetScale = doubleTapTargetScale > gestureCropImageView.getMaxScale() ? gestureCropImageView.getMaxScale() : doubleTapTargetScale;
                // Example: a current scale of 1.0 and a target of 3.0 give the runnable a start of
                // 1.0, a change of 2.0 and the tap coordinates.
                float currentScale = gestureCropImageView.getCurrentScale();
                // The runnable is also stored in mZoomImageToPositionRunnable before being posted.
                gestureCropImageView.post(gestureCropImageView.mZoomImageToPositionRunnable = new ZoomRunnable(gestureCropImageView, currentScale, targetScale - currentScale, x, y));
                break;
        }
        return super.onDoubleTap(motionEvent);
    }

    @Override
    public final boolean onScroll(MotionEvent firstEvent, MotionEvent currentEvent, float distanceX, float distanceY) {
        switch (this.mode) {
            case 1:
                ((GestureCropImageView) this.target).postTranslate(-distanceX, -distanceY);
                return true;
            default:
                return super.onScroll(firstEvent, currentEvent, distanceX, distanceY);
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        switch (this.mode) {
            // Mode 0 claims every single tap, so the detector reports it as consumed.
            case 0:
                return true;
            default:
                return super.onSingleTapUp(motionEvent);
        }
    }
}
