/*
 * Adds tick marks to a SeekBar on top of the inherited tint handling. loadFromAttributes reads the
 * thumb, the tick drawable and the tick tint settings. applyTickTint tints a mutated tick
 * drawable, and drawTickMarks paints it at evenly spaced points along the track. The tick drawable
 * and the tint values and flags are shared between these methods, and drawTickMarks draws nothing
 * until a tick drawable has been loaded.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;


import attrs.AttrStyleables;
import drawablecompat.DrawableCompat;
import drawablecompat.DrawableTintCompatApi;
import app.viewcompat.LayoutDirectionCompat;
import app.viewcompat.ViewCompat;

public final class SeekBarTickHelper extends ViewTintHelper {
    public final SeekBar seekBar;
    public Drawable tickMark;
    public ColorStateList tickTintList = null;
    public PorterDuff.Mode tickTintMode = null;
    /**
     * The flags, not the values, decide whether applyTickTint does anything.
     */
    public boolean hasTickTintList = false;
    public boolean hasTickTintMode = false;

    public SeekBarTickHelper(SeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override
    public final void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        // Always uses the fixed default style attribute, not defStyleAttr
        super.loadFromAttributes(attributeSet, 2130969545);
        SeekBar seekBar = this.seekBar;
        Context context = seekBar.getContext();
        int[] styleable = AttrStyleables.seekBarAttrs;
        // Index 0 is read as the thumb, 1 as the tick mark, 2 as the tick tint list and 3 as the
        // tick tint mode.
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(context, attributeSet, styleable, 2130969545, 0);
        ViewCompat.saveAttributeData(seekBar, seekBar.getContext(), styleable, attributeSet, attributes.typedArray, 2130969545);
        Drawable thumb = attributes.getDrawableIfKnown(0);
        if (thumb != null) {
            seekBar.setThumb(thumb);
        }
        Drawable newTickMark = attributes.getDrawable(1);
        Drawable oldTickMark = this.tickMark;
        // Clearing the old drawable's callback stops it from invalidating the seek bar once it is
        // replaced. The new drawable takes the seek bar as its callback so its own invalidations
        // redraw the bar.
        if (oldTickMark != null) {
            oldTickMark.setCallback(null);
        }
        this.tickMark = newTickMark;
        if (newTickMark != null) {
            newTickMark.setCallback(seekBar);
            DrawableCompat.setLayoutDirection(newTickMark, LayoutDirectionCompat.getLayoutDirection(seekBar));
            if (newTickMark.isStateful()) {
                newTickMark.setState(seekBar.getDrawableState());
            }
            // This first call uses any tint already held; the call at the end repeats it after the
            // tint attributes are read.
            applyTickTint();
        }
        seekBar.invalidate();
        if (attributes.hasValue(3)) {
            // The raw int defaults to -1 when missing, and the parser also receives the current
            // mode.
            this.tickTintMode = TintModeParser.parseTintMode(attributes.getInt(3, -1), this.tickTintMode);
            this.hasTickTintMode = true;
        }
        if (attributes.hasValue(2)) {
            this.tickTintList = attributes.getColorStateList(2);
            this.hasTickTintList = true;
        }
        attributes.recycle();
        applyTickTint();
    }

    public final void applyTickTint() {
        Drawable drawable = this.tickMark;
        if (drawable == null || (!this.hasTickTintList && !this.hasTickTintMode)) {
            return;
        }
        // mutate gives the drawable its own state, so tinting does not change other drawables
        // loaded from the same resource.
        this.tickMark = drawable.mutate();
        if (this.hasTickTintList) {
            DrawableTintCompatApi.setTintList(this.tickMark, this.tickTintList);
        }
        if (this.hasTickTintMode) {
            DrawableTintCompatApi.setTintMode(this.tickMark, this.tickTintMode);
        }
        if (this.tickMark.isStateful()) {
            this.tickMark.setState(this.seekBar.getDrawableState());
        }
    }

    public final void drawTickMarks(Canvas canvas) {
        if (this.tickMark == null) {
            return;
        }
        SeekBar seekBar = this.seekBar;
        int max = seekBar.getMax();
        // With max 0 or 1 nothing is drawn.
        if (max > 1) {
            int intrinsicWidth = this.tickMark.getIntrinsicWidth();
            int intrinsicHeight = this.tickMark.getIntrinsicHeight();
            int halfHeight = 1;
            // A negative intrinsic size gives a half size of 1, making a 2 by 2 mark.
            int halfWidth = intrinsicWidth >= 0 ? intrinsicWidth / 2 : 1;
            if (intrinsicHeight >= 0) {
                halfHeight = intrinsicHeight / 2;
            }
            // Bounds are centered on the origin, so each translation puts the mark's center on a
            // tick point.
            this.tickMark.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
            float trackWidth = (seekBar.getWidth() - seekBar.getPaddingLeft()) - seekBar.getPaddingRight();
            // Example: a width of 320 with 10 padding on each side gives a 300 track; max 4 then
            // gives a spacing of 75 and marks at x 10, 85, 160, 235 and 310.
            float spacing = trackWidth / max;
            // Save and restoreToCount undo the translations so later drawing is unaffected.
            int saveCount = canvas.save();
            canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
            // Runs max + 1 times so both ends of the track get a mark.
            for (int tick = 0; tick <= max; tick++) {
                this.tickMark.draw(canvas);
                canvas.translate(spacing, 0.0f);
            }
            canvas.restoreToCount(saveCount);
        }
    }
}
