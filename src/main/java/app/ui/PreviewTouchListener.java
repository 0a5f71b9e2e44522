/*
 * Handles touch events for several screens, choosing its behavior from the kind value passed with
 * its target object. Kind 0 schedules a delayed runnable when a press starts inside a showing
 * popup and cancels it on release. Kinds 1 to 6 let the user drag a clock view; kinds 2 to 6 also
 * let a two-finger pinch scale it between 1x and 2.5x, and position and scale are saved to
 * preferences as they change. Any other kind forwards the event to an ad container's forwarder.
 * Gesture state lives in fields of the target and carries over between calls, so a DOWN must
 * arrive first to set the offsets and clear touchReleased before any MOVE has an effect.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import ads.NativeAdContainer;

import clockwidget.digitalclock.clocklockscreen.activities.DigitalPreviewActivity;
import clockwidget.digitalclock.clocklockscreen.activities.PreviewActivity;
import clockwidget.digitalclock.clocklockscreen.activities.PreviewCustomActivity;
import clockwidget.digitalclock.clocklockscreen.activities.PreviewNeonCustomActivity;
import clockwidget.digitalclock.clocklockscreen.activities.ScreenSaverActivity;
import clockwidget.digitalclock.clocklockscreen.activities.ScreenSaverPreview;

import com.google.android.gms.internal.ads.TouchForwarder;

/**
 * One instance is bound to one target, and kind must match that target's type, because each case
 * casts target directly and a mismatch throws ClassCastException.
 */
public final class PreviewTouchListener implements View.OnTouchListener {
    /**
     * Chooses the branch in onTouch: 0 for the popup press, 1 to 6 for the clock screens, and any
     * other value for ad touch forwarding.
     */
    public final int kind;
    /**
     * The object the chosen branch casts and changes. All gesture state is stored on it rather
     * than in this listener, so the target's fields persist across events.
     */
    public final Object target;

    public PreviewTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns true for kinds 1 to 6 so the view keeps receiving the rest of each gesture after
     * DOWN. Returns false for kind 0 and the ad kind so the event still reaches the view's other
     * handling.
     */
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (this.kind) {
            case 0: {
                // Popup, handler and runnable all come from this shared state object, so a DOWN
                // and the later UP refer to the same pending runnable.
                final PopupTouchState popupTouchState = (PopupTouchState) target;
                final int action = motionEvent.getAction();
                // Coordinates are relative to the touched view and truncated to whole pixels. They
                // are compared with the popup's size, so a press counts only inside a box of that
                // width and height measured from the view's top-left corner.
                final int x = (int) motionEvent.getX();
                final int y = (int) motionEvent.getY();

                // Example: with a 200 by 100 popup showing, a DOWN at (50, 40) posts the runnable
                // to run after 250 ms, while a DOWN at (200, 40) posts nothing because x must stay
                // below the width.
                if (action == MotionEvent.ACTION_DOWN && popupTouchState.popup != null && popupTouchState.popup.isShowing() && x >= 0 && x < popupTouchState.popup.getWidth() && y >= 0 && y < popupTouchState.popup.getHeight()) {
                    popupTouchState.handler.postDelayed(popupTouchState.touchDownRunnable, 250L);
                }
                // Removal uses the same runnable instance, so a press released within 250 ms never
                // runs it. After 250 ms the runnable has already run, and removal has nothing left
                // to cancel.
                if (action == MotionEvent.ACTION_UP) {
                    popupTouchState.handler.removeCallbacks(popupTouchState.touchDownRunnable);
                }
                return false;
            }


            case 1: {
                // Kind 1 only drags the digital clock. Two-finger events update the mode and
                // stored points, but no branch here scales the view.
                DigitalPreviewActivity activity = (DigitalPreviewActivity) target;
                // The clock is raised on every event so it stays drawn above its siblings while it
                // moves.
                activity.clock.bringToFront();
                View view1 = activity.clock;

                // Obtain the masked action
                final int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;

                // Masking with ACTION_MASK removes the pointer index, so a second finger's
                // ACTION_POINTER_DOWN and ACTION_POINTER_UP reach their cases.
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        // Offset from the finger's screen position to the view's position; adding
                        // it back on MOVE keeps the finger on the same spot of the clock. Example:
                        // clock at x 100 and finger at raw x 150 give an offset of -50, and moving
                        // the finger to 200 puts the clock at 150.
                        activity.startX = view1.getX() - motionEvent.getRawX();
                        activity.startY = view1.getY() - motionEvent.getRawY();
                        // Records the start point local to the view on the activity.
                        activity.lastTouchPoint.set(motionEvent.getX(), motionEvent.getY());
                        // touchReleased is false only between DOWN and release. MOVE acts only
                        // while it is false, so moves after a release are ignored until the next
                        // DOWN.
                        activity.touchReleased = false;
                        activity.touchMode = 1; // Start single-finger drag
                        // Clearing the points drops any pair left over from an earlier two-finger
                        // touch.
                        activity.touchPoints = null;
                        break;
                    }
                    // This action fires when a further finger lands, so pointer indexes 0 and 1
                    // both exist. With three or more fingers only the first two are read.
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        float dx = motionEvent.getX(0) - motionEvent.getX(1);
                        float dy = motionEvent.getY(0) - motionEvent.getY(1);
                        // The distance is truncated to an int before the check, so a spacing of
                        // 10.9 counts as 10 and does not enter mode 2.
                        int spacing = (int) Math.sqrt(dx * dx + dy * dy);
                        // If the fingers start 10 or less apart, touchMode stays 1 and the drag
                        // continues. Otherwise mode 2 halts the drag, since MOVE in this kind acts
                        // only in mode 1.
                        if (spacing > 10f) {
                            activity.midPoint.set(
                                    (motionEvent.getX(0) + motionEvent.getX(1)) / 2,
                                    (motionEvent.getY(0) + motionEvent.getY(1)) / 2);
                            activity.touchMode = 2; // Start two-finger mode
                        }
                        // Points are stored as x0, x1, y0, y1, grouped by axis rather than by
                        // finger.
                        activity.touchPoints = new float[4];
                        activity.touchPoints[0] = motionEvent.getX(0);
                        activity.touchPoints[1] = motionEvent.getX(1);
                        activity.touchPoints[2] = motionEvent.getY(0);
                        activity.touchPoints[3] = motionEvent.getY(1);
                        double angle = Math.toDegrees(Math.atan2(
                                motionEvent.getY(0) - motionEvent.getY(1),
                                motionEvent.getX(0) - motionEvent.getX(1)));
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // After a two-finger touch the mode is 2 or 0, and only a new DOWN sets it
                        // back to 1, so lifting the second finger does not resume the drag.
                        if (!activity.touchReleased && activity.touchMode == 1) {
                            // Raw screen coordinates are used because the view itself moves, and
                            // view-local coordinates would shift under the finger as it does.
                            float newX = motionEvent.getRawX() + activity.startX;
                            float newY = motionEvent.getRawY() + activity.startY;

                            // Move only while the view stays inside the screen bounds
                            if (newX >= 0 && newX + view1.getWidth() <= activity.screenWidth && newY >= 0 && newY + view1.getHeight() <= activity.screenHeight) {
                                // A zero-duration animation places the view at the new spot at
                                // once. A move that would cross any edge is dropped whole, so the
                                // clock stays at its last in-bounds position. Example: with a
                                // 300-wide clock on a 1080-wide screen, x may range from 0 to 780.
                                view1.animate().x(newX).y(newY).setDuration(0).start();
                                // Each put is committed on its own, so every accepted move writes
                                // DigitalX and Digitaly separately.
                                activity.prefManager.editor.putFloat("DigitalX", newX);
                                activity.prefManager.editor.commit();
                                activity.prefManager.editor.putFloat("Digitaly", newY);
                                activity.prefManager.editor.commit();
                            }
                        }
                        break;
                    }
                    case MotionEvent.ACTION_POINTER_UP: {
                        // Lifting any one finger of a multi-finger touch ends the two-finger
                        // state, and mode 0 keeps MOVE inactive until the next DOWN.
                        activity.touchMode = 0;
                        activity.touchPoints = null;
                        break;
                    }
                    // This case has no break and falls through into ACTION_OUTSIDE, so lifting the
                    // last finger resets the same state as an outside touch.
                    case MotionEvent.ACTION_UP: {
                        if (activity.touchMode == 1) {
                            float releasedX = motionEvent.getX();
                            float releasedY = motionEvent.getY();
                        }
                    }
                    case MotionEvent.ACTION_OUTSIDE: {
                        // Touch released: end the gesture
                        activity.touchReleased = true;
                        activity.touchMode = 0;
                        activity.touchPoints = null;
                        break;
                    }
                }
                // Consuming every event, DOWN included, keeps the later MOVE and UP events coming
                // to this listener.
                return true;
            }



            // Kind 2 drags and pinch-scales the dial clock. The spacing between two fingers drives
            // the scale, and position and scale are saved through transformPrefs helpers instead
            // of raw editor keys.
            case 2:

                PreviewActivity activity = (PreviewActivity) target;
                activity.dialClock.bringToFront();
                View view1 = activity.dialClock;

                // Obtain the masked action
                final int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;

                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        // dragOffsetX holds the X offset and dragOffsetY the Y offset between the
                        // view and the raw finger, as in the drag example above.
                        activity.dragOffsetX = view1.getX() - motionEvent.getRawX();
                        activity.dragOffsetY = view1.getY() - motionEvent.getRawY();
                        // Stores the start point local to the view, alongside the offsets.
                        activity.startPoint.set(motionEvent.getX(), motionEvent.getY());
                        activity.touchReleased = false;
                        activity.touchMode = 1; // Start single-finger drag
                        activity.touchPoints = null;
                        break;
                    }
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        // This spacing is the baseline for the first ratio; each applied move
                        // then replaces it. Mode 2 is entered only when it exceeds 10, and a move
                        // is applied only above 2.6, so later divisions by it never divide by zero.
                        activity.fingerSpacing = PreviewActivity.getFingerSpacing(motionEvent); // Get finger spacing for scaling
                        // At a spacing of 10 or less the mode stays 1, so MOVE keeps dragging and
                        // no scaling starts.
                        if (activity.fingerSpacing > 10f) {
                            activity.midPoint.set(
                                    (motionEvent.getX(0) + motionEvent.getX(1)) / 2,
                                    (motionEvent.getY(0) + motionEvent.getY(1)) / 2);
                            activity.touchMode = 2; // Start two-finger scaling
                        }
                        // Points are grouped by axis as x0, x1, y0, y1.
                        activity.touchPoints = new float[4];
                        activity.touchPoints[0] = motionEvent.getX(0);
                        activity.touchPoints[1] = motionEvent.getX(1);
                        activity.touchPoints[2] = motionEvent.getY(0);
                        activity.touchPoints[3] = motionEvent.getY(1);
                        double angle = Math.toDegrees(Math.atan2(
                                motionEvent.getY(0) - motionEvent.getY(1),
                                motionEvent.getX(0) - motionEvent.getX(1)));
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // Within one MOVE at most one branch acts, because modes 1 and 2 exclude
                        // each other.
                        if (!activity.touchReleased) {
                            if (activity.touchMode == 1) {
                                float newX = motionEvent.getRawX() + activity.dragOffsetX;
                                float newY = motionEvent.getRawY() + activity.dragOffsetY;
                                // Uses the same whole-move bounds rule as kind 1: a step that
                                // would leave the screen is skipped, not clipped.
                                if (newX >= 0 && newX + view1.getWidth() <= activity.screenWidth && newY >= 0 && newY + view1.getHeight() <= activity.screenHeight) {
                                    view1.animate().x(newX).y(newY).setDuration(0).start();
                                    activity.transformPrefs.saveX(newX);
                                    activity.transformPrefs.saveY(newY);
                                }
                            }
                            // Exactly two pointers are required, so while a third finger is down
                            // the scale holds until the count returns to two.
                            if (activity.touchMode == 2 && motionEvent.getPointerCount() == 2) {
                                float newScale = PreviewActivity.getFingerSpacing(motionEvent); // Get new finger spacing
                                // The ratio is taken against the spacing of the previous applied
                                // move and multiplied into the current scale. If the spacing goes
                                // from 200 to 240 and holds there, the scale goes 1.0, then 1.2
                                // and stays there.
                                float scale = newScale / activity.fingerSpacing; // Calculate scale factor
                                // At 2.6 or below the ratio is discarded and fingerSpacing is
                                // kept, so the next move is still compared with the last applied
                                // spacing.
                                if (newScale > 2.6f) { // Minimum spacing for scaling
                                    // Example: a current scale of 2.0 times a ratio of 1.5 gives
                                    // 3.0, which clamps to 2.5; a scale of 1.1 times 0.5 gives
                                    // 0.55, which clamps to 1.0.
                                    scale = Math.max(1.0f, Math.min(view1.getScaleX() * scale, 2.5f)); // Keep the scale between 1x and 2.5x
                                    view1.setScaleX(scale); // Scale X
                                    view1.setScaleY(scale); // Scale Y
                                    // Replacing the baseline makes each ratio step-to-step. This
                                    // is why the scale settles instead of growing while the
                                    // fingers hold still.
                                    activity.fingerSpacing = newScale;

                                    // Save scales to preferences
                                    activity.transformPrefs.saveScaleX(scale);
                                    activity.transformPrefs.saveScaleY(scale);
                                }
                                if (activity.touchPoints != null) {
                                    double angle = Math.toDegrees(Math.atan2(
                                            motionEvent.getY(0) - motionEvent.getY(1),
                                            motionEvent.getX(0) - motionEvent.getX(1)));
                                }
                            }
                        }
                        break;
                    }
                    case MotionEvent.ACTION_POINTER_UP: {
                        // Any finger lifting ends scaling; dragging returns only with a new DOWN.
                        activity.touchMode = 0;
                        activity.touchPoints = null;
                        break;
                    }
                    // Falls through into ACTION_OUTSIDE, just as in kind 1.
                    case MotionEvent.ACTION_UP: {
                        if (activity.touchMode == 1) {
                            float releasedX = motionEvent.getX();
                            float releasedY = motionEvent.getY();
                        }
                    }
                    case MotionEvent.ACTION_OUTSIDE: {
                        // Touch released: end the gesture
                        activity.touchReleased = true;
                        activity.touchMode = 0;
                        activity.touchPoints = null;
                        break;
                    }
                }
                // Returns true so the rest of the gesture keeps arriving here.
                return true;




            // Kind 3 follows the same steps as kind 2, using PreviewCustomActivity's fields and
            // spacing helper with the same thresholds, clamp and transformPrefs saves.
            case 3:
                PreviewCustomActivity activity2 = (PreviewCustomActivity) target;
                activity2.dialClock.bringToFront();
                View view2 = activity2.dialClock;

                // Obtain the masked action
                final int action2 = motionEvent.getAction() & MotionEvent.ACTION_MASK;

                switch (action2) {
                    case MotionEvent.ACTION_DOWN: {
                        activity2.dragOffsetX = view2.getX() - motionEvent.getRawX();
                        activity2.dragOffsetY = view2.getY() - motionEvent.getRawY();
                        activity2.startPoint.set(motionEvent.getX(), motionEvent.getY());
                        activity2.touchReleased = false;
                        activity2.touchMode = 1; // Start single-finger drag
                        activity2.touchPoints = null;
                        break;
                    }
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        activity2.fingerSpacing = PreviewCustomActivity.getFingerSpacing(motionEvent); // Get finger spacing for scaling
                        // A spacing above 10 is needed to enter scaling, which also makes the
                        // first ratio safe to divide by.
                        if (activity2.fingerSpacing > 10f) {
                            activity2.midPoint.set(
                                    (motionEvent.getX(0) + motionEvent.getX(1)) / 2,
                                    (motionEvent.getY(0) + motionEvent.getY(1)) / 2);
                            activity2.touchMode = 2; // Start two-finger scaling
                        }
                        activity2.touchPoints = new float[4];
                        activity2.touchPoints[0] = motionEvent.getX(0);
                        activity2.touchPoints[1] = motionEvent.getX(1);
                        activity2.touchPoints[2] = motionEvent.getY(0);
                        activity2.touchPoints[3] = motionEvent.getY(1);
                        double angle = Math.toDegrees(Math.atan2(
                                motionEvent.getY(0) - motionEvent.getY(1),
                                motionEvent.getX(0) - motionEvent.getX(1)));
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        if (!activity2.touchReleased) {
                            if (activity2.touchMode == 1) {
                                float newX = motionEvent.getRawX() + activity2.dragOffsetX;
                                float newY = motionEvent.getRawY() + activity2.dragOffsetY;
                                // A drag step is applied only if the whole view stays on screen.
                                if (newX >= 0 && newX + view2.getWidth() <= activity2.screenWidth && newY >= 0 && newY + view2.getHeight() <= activity2.screenHeight) {
                                    view2.animate().x(newX).y(newY).setDuration(0).start();
                                    activity2.transformPrefs.saveX(newX);
                                    activity2.transformPrefs.saveY(newY);
                                }
                            }
                            if (activity2.touchMode == 2 && motionEvent.getPointerCount() == 2) {
                                float newScale = PreviewCustomActivity.getFingerSpacing(motionEvent); // Get new finger spacing
                                // Example: pinching in from 300 to 150 gives a ratio of 0.5, but
                                // the clamp keeps the result at 1.0 or more.
                                float scale = newScale / activity2.fingerSpacing; // Calculate scale factor
                                if (newScale > 2.6f) { // Minimum spacing for scaling
                                    // Scale is bounded to 1x to 2.5x, with the current X scale as
                                    // the base for both axes.
                                    scale = Math.max(1.0f, Math.min(view2.getScaleX() * scale, 2.5f)); // Keep the scale between 1x and 2.5x
                                    view2.setScaleX(scale); // Scale X
                                    view2.setScaleY(scale); // Scale Y
                                    activity2.fingerSpacing = newScale;
                                    activity2.transformPrefs.saveScaleX(scale);
                                    activity2.transformPrefs.saveScaleY(scale);
                                }
                                if (activity2.touchPoints != null) {
                                    double angle = Math.toDegrees(Math.atan2(
                                            motionEvent.getY(0) - motionEvent.getY(1),
                                            motionEvent.getX(0) - motionEvent.getX(1)));
                                }
                            }
                        }
                        break;
                    }
                    case MotionEvent.ACTION_POINTER_UP: {
                        // Lifting a finger ends scaling until the next DOWN.
                        activity2.touchMode = 0;
                        activity2.touchPoints = null;
                        break;
                    }
                    // Falls through into ACTION_OUTSIDE so the release resets the state.
                    case MotionEvent.ACTION_UP: {
                        if (activity2.touchMode == 1) {
                            float releasedX = motionEvent.getX();
                            float releasedY = motionEvent.getY();
                        }
                    }
                    case MotionEvent.ACTION_OUTSIDE: {
                        // Touch released: end the gesture
                        activity2.touchReleased = true;
                        activity2.touchMode = 0;
                        activity2.touchPoints = null;
                        break;
                    }
                }
                return true;

            // Kind 4 follows the same steps as kind 2, using PreviewNeonCustomActivity's fields,
            // spacing helper and transformPrefs.
            case 4:
                PreviewNeonCustomActivity activity3 = (PreviewNeonCustomActivity) target;
                activity3.dialClock.bringToFront();
                View view3 = activity3.dialClock;

                // Obtain the masked action
                final int action3 = motionEvent.getAction() & MotionEvent.ACTION_MASK;

                switch (action3) {
                    case MotionEvent.ACTION_DOWN: {
                        activity3.dragOffsetX = view3.getX() - motionEvent.getRawX();
                        activity3.dragOffsetY = view3.getY() - motionEvent.getRawY();
                        activity3.startPoint.set(motionEvent.getX(), motionEvent.getY());
                        activity3.touchReleased = false;
                        activity3.touchMode = 1; // Start single-finger drag
                        activity3.touchPoints = null;
                        break;
                    }
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        activity3.fingerSpacing = PreviewNeonCustomActivity.getFingerSpacing(motionEvent); // Get finger spacing for scaling
                        // Fingers 10 or less apart leave the single-finger drag running.
                        if (activity3.fingerSpacing > 10f) {
                            activity3.midPoint.set(
                                    (motionEvent.getX(0) + motionEvent.getX(1)) / 2,
                                    (motionEvent.getY(0) + motionEvent.getY(1)) / 2);
                            activity3.touchMode = 2; // Start two-finger scaling
                        }
                        activity3.touchPoints = new float[4];
                        activity3.touchPoints[0] = motionEvent.getX(0);
                        activity3.touchPoints[1] = motionEvent.getX(1);
                        activity3.touchPoints[2] = motionEvent.getY(0);
                        activity3.touchPoints[3] = motionEvent.getY(1);
                        double angle = Math.toDegrees(Math.atan2(
                                motionEvent.getY(0) - motionEvent.getY(1),
                                motionEvent.getX(0) - motionEvent.getX(1)));
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        if (!activity3.touchReleased) {
                            if (activity3.touchMode == 1) {
                                float newX = motionEvent.getRawX() + activity3.dragOffsetX;
                                float newY = motionEvent.getRawY() + activity3.dragOffsetY;
                                if (newX >= 0 && newX + view3.getWidth() <= activity3.screenWidth && newY >= 0 && newY + view3.getHeight() <= activity3.screenHeight) {
                                    view3.animate().x(newX).y(newY).setDuration(0).start();
                                    activity3.transformPrefs.saveX(newX);
                                    activity3.transformPrefs.saveY(newY);
                                }
                            }
                            if (activity3.touchMode == 2 && motionEvent.getPointerCount() == 2) {
                                float newScale = PreviewNeonCustomActivity.getFingerSpacing(motionEvent); // Get new finger spacing
                                // The ratio is taken against the spacing from POINTER_DOWN or the
                                // last applied move.
                                float scale = newScale / activity3.fingerSpacing; // Calculate scale factor
                                if (newScale > 2.6f) { // Minimum spacing for scaling
                                    scale = Math.max(1.0f, Math.min(view3.getScaleX() * scale, 2.5f)); // Keep the scale between 1x and 2.5x
                                    view3.setScaleX(scale); // Scale X
                                    view3.setScaleY(scale); // Scale Y
                                    // Keeping the newest applied spacing makes the next ratio
                                    // step-to-step.
                                    activity3.fingerSpacing = newScale;
                                    activity3.transformPrefs.saveScaleX(scale);
                                    activity3.transformPrefs.saveScaleY(scale);
                                }
                                if (activity3.touchPoints != null) {
                                    double angle = Math.toDegrees(Math.atan2(
                                            motionEvent.getY(0) - motionEvent.getY(1),
                                            motionEvent.getX(0) - motionEvent.getX(1)));
                                }
                            }
                        }
                        break;
                    }
                    case MotionEvent.ACTION_POINTER_UP: {
                        activity3.touchMode = 0;
                        activity3.touchPoints = null;
                        break;
                    }
                    // Falls through into ACTION_OUTSIDE so the release resets the state.
                    case MotionEvent.ACTION_UP: {
                        if (activity3.touchMode == 1) {
                            float releasedX = motionEvent.getX();
                            float releasedY = motionEvent.getY();
                        }
                    }
                    case MotionEvent.ACTION_OUTSIDE: {
                        // Touch released: end the gesture
                        activity3.touchReleased = true;
                        activity3.touchMode = 0;
                        activity3.touchPoints = null;
                        break;
                    }
                }
                return true;

            case 5:
                // Same steps as case 2, with two differences.
                // Values are saved under x1, y1, Sizex1 and Sizey1 with a commit after each put.
                // Pinch scaling needs a spacing above 10, not 2.6.
                ScreenSaverActivity activity4 = (ScreenSaverActivity) target;
                activity4.dialClock.bringToFront();
                View view4 = activity4.dialClock;

                // Obtain the masked action
                final int action4 = motionEvent.getAction() & MotionEvent.ACTION_MASK;

                switch (action4) {
                    case MotionEvent.ACTION_DOWN: {
                        activity4.dragOffsetX = view4.getX() - motionEvent.getRawX();
                        activity4.dragOffsetY = view4.getY() - motionEvent.getRawY();
                        activity4.startPoint.set(motionEvent.getX(), motionEvent.getY());
                        // touchReleased is cleared on DOWN and set on release. Only while it is
                        // false do MOVE events move or scale the dial.
                        activity4.touchReleased = false;
                        activity4.touchMode = 1; // Start single-finger drag
                        activity4.touchPoints = null;
                        break;
                    }
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        // getFingerSpacing is called on the activity instance here rather than
                        // statically.
                        activity4.fingerSpacing = activity4.getFingerSpacing(motionEvent); // Get finger spacing for scaling
                        if (activity4.fingerSpacing > 10f) {
                            activity4.midPoint.set(
                                    (motionEvent.getX(0) + motionEvent.getX(1)) / 2,
                                    (motionEvent.getY(0) + motionEvent.getY(1)) / 2);
                            activity4.touchMode = 2; // Start two-finger scaling
                        }
                        activity4.touchPoints = new float[4];
                        activity4.touchPoints[0] = motionEvent.getX(0);
                        activity4.touchPoints[1] = motionEvent.getX(1);
                        activity4.touchPoints[2] = motionEvent.getY(0);
                        activity4.touchPoints[3] = motionEvent.getY(1);
                        double angle = Math.toDegrees(Math.atan2(
                                motionEvent.getY(0) - motionEvent.getY(1),
                                motionEvent.getX(0) - motionEvent.getX(1)));
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        if (!activity4.touchReleased) {
                            if (activity4.touchMode == 1) {
                                float newX = motionEvent.getRawX() + activity4.dragOffsetX;
                                float newY = motionEvent.getRawY() + activity4.dragOffsetY;
                                if (newX >= 0 && newX + view4.getWidth() <= activity4.screenWidth && newY >= 0 && newY + view4.getHeight() <= activity4.screenHeight) {
                                    view4.animate().x(newX).y(newY).setDuration(0).start();
                                    // Keys x1 and y1 are written on the raw editor, each put
                                    // committed on its own.
                                    activity4.transformPrefs.editor.putFloat("x1", newX);
                                    activity4.transformPrefs.editor.commit();
                                    activity4.transformPrefs.editor.putFloat("y1", newY);
                                    activity4.transformPrefs.editor.commit();
                                }
                            }
                            if (activity4.touchMode == 2 && motionEvent.getPointerCount() == 2) {
                                float newScale = activity4.getFingerSpacing(motionEvent); // Get new finger spacing
                                float scale = newScale / activity4.fingerSpacing; // Calculate scale factor
                                // Because mode 2 already needs a start spacing above 10, this
                                // check pauses scaling whenever the fingers close to 10 or less.
                                // The baseline is kept, and scaling resumes once they spread
                                // again.
                                if (newScale > 10f) { // Minimum spacing for scaling
                                    scale = Math.max(1.0f, Math.min(view4.getScaleX() * scale, 2.5f)); // Keep the scale between 1x and 2.5x
                                    view4.setScaleX(scale); // Scale X
                                    view4.setScaleY(scale); // Scale Y
                                    activity4.fingerSpacing = newScale;
                                    activity4.transformPrefs.editor.putFloat("Sizex1", scale);
                                    activity4.transformPrefs.editor.commit();
                                    activity4.transformPrefs.editor.putFloat("Sizey1", scale);
                                    activity4.transformPrefs.editor.commit();
                                }
                                if (activity4.touchPoints != null) {
                                    double angle = Math.toDegrees(Math.atan2(
                                            motionEvent.getY(0) - motionEvent.getY(1),
                                            motionEvent.getX(0) - motionEvent.getX(1)));
                                }
                            }
                        }
                        break;
                    }
                    case MotionEvent.ACTION_POINTER_UP: {
                        activity4.touchMode = 0;
                        activity4.touchPoints = null;
                        break;
                    }
                    // Falls through into ACTION_OUTSIDE so the release resets the state.
                    case MotionEvent.ACTION_UP: {
                        if (activity4.touchMode == 1) {
                            float releasedX = motionEvent.getX();
                            float releasedY = motionEvent.getY();
                        }
                    }
                    case MotionEvent.ACTION_OUTSIDE: {
                        // Touch released: end the gesture
                        activity4.touchReleased = true;
                        activity4.touchMode = 0;
                        activity4.touchPoints = null;
                        break;
                    }
                }
                return true;

            case 6:
                // Same steps as case 2. dragOffsetX holds the X offset, dragOffsetY the Y offset,
                // and fingerSpacing the baseline finger spacing.
                ScreenSaverPreview preview = (ScreenSaverPreview) target;
                preview.clock.bringToFront();
                View view5 = preview.clock;

                // Obtain the masked action
                final int action5 = motionEvent.getAction() & MotionEvent.ACTION_MASK;

                switch (action5) {
                    case MotionEvent.ACTION_DOWN: {
                        preview.dragOffsetX = view5.getX() - motionEvent.getRawX();
                        preview.dragOffsetY = view5.getY() - motionEvent.getRawY();
                        preview.startPoint.set(motionEvent.getX(), motionEvent.getY());
                        preview.touchReleased = false;
                        preview.touchMode = 1; // Start single-finger drag
                        preview.touchPoints = null;
                        break;
                    }
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        // The activity's own spacing helper supplies the baseline used by the
                        // ratio in mode 2.
                        preview.fingerSpacing = ScreenSaverPreview.spacing(motionEvent); // Get finger spacing for scaling
                        if (preview.fingerSpacing > 10f) {
                            preview.midPoint.set(
                                    (motionEvent.getX(0) + motionEvent.getX(1)) / 2,
                                    (motionEvent.getY(0) + motionEvent.getY(1)) / 2);
                            preview.touchMode = 2; // Start two-finger scaling
                        }
                        preview.touchPoints = new float[4];
                        preview.touchPoints[0] = motionEvent.getX(0);
                        preview.touchPoints[1] = motionEvent.getX(1);
                        preview.touchPoints[2] = motionEvent.getY(0);
                        preview.touchPoints[3] = motionEvent.getY(1);
                        double angle = Math.toDegrees(Math.atan2(
                                motionEvent.getY(0) - motionEvent.getY(1),
                                motionEvent.getX(0) - motionEvent.getX(1)));
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        if (!preview.touchReleased) {
                            if (preview.touchMode == 1) {
                                float newX = motionEvent.getRawX() + preview.dragOffsetX;
                                float newY = motionEvent.getRawY() + preview.dragOffsetY;
                                if (newX >= 0 && newX + view5.getWidth() <= preview.screenWidth && newY >= 0 && newY + view5.getHeight() <= preview.screenHeight) {
                                    view5.animate().x(newX).y(newY).setDuration(0).start();
                                    // Position is saved through the settings object rather than
                                    // transformPrefs.
                                    preview.settings.saveX(newX);
                                    preview.settings.saveY(newY);
                                }
                            }
                            if (preview.touchMode == 2 && motionEvent.getPointerCount() == 2) {
                                float newScale = ScreenSaverPreview.spacing(motionEvent); // Get new finger spacing
                                // fingerSpacing is the spacing from POINTER_DOWN or the last
                                // applied move. It is above 2.6 whenever mode 2 is set, so this
                                // division is safe from zero.
                                float scale = newScale / preview.fingerSpacing; // Calculate scale factor
                                if (newScale > 2.6f) { // Minimum spacing for scaling
                                    scale = Math.max(1.0f, Math.min(view5.getScaleX() * scale, 2.5f)); // Keep the scale between 1x and 2.5x
                                    view5.setScaleX(scale); // Scale X
                                    view5.setScaleY(scale); // Scale Y
                                    // Keeping the newest applied spacing makes the next ratio
                                    // step-to-step.
                                    preview.fingerSpacing = newScale;
                                    preview.settings.saveScaleX(scale);
                                    preview.settings.saveScaleY(scale);
                                }
                                if (preview.touchPoints != null) {
                                    double angle = Math.toDegrees(Math.atan2(
                                            motionEvent.getY(0) - motionEvent.getY(1),
                                            motionEvent.getX(0) - motionEvent.getX(1)));
                                }
                            }
                        }
                        break;
                    }
                    case MotionEvent.ACTION_POINTER_UP: {
                        preview.touchMode = 0;
                        preview.touchPoints = null;
                        break;
                    }
                    // Falls through into ACTION_OUTSIDE so the release resets the state.
                    case MotionEvent.ACTION_UP: {
                        if (preview.touchMode == 1) {
                            float releasedX = motionEvent.getX();
                            float releasedY = motionEvent.getY();
                        }
                    }
                    case MotionEvent.ACTION_OUTSIDE: {
                        // Touch released: end the gesture
                        preview.touchReleased = true;
                        preview.touchMode = 0;
                        preview.touchPoints = null;
                        break;
                    }
                }
                return true;
            // Any kind other than 0 to 6 lands here, and the target must be a NativeAdContainer.
            default:
                NativeAdContainer container = (NativeAdContainer) target;
                TouchForwarder forwarder = container.touchForwarder;
                // Without a forwarder the event is ignored; with one, the forwarder's receiver
                // gets the event.
                if (forwarder != null) {
                    forwarder.receiver.onTouch(motionEvent);
                }
                // False leaves the event to the view's own handling after forwarding.
                return false;

        }
    }
}
