/*
 * Draws an analog clock from drawables: a dial, an overlay image laid over the dial's bounds, and
 * hour, minute and second hands rotated about the view's center. updateTime stores fractional
 * hours and minutes and flags the bounds for recomputation, and onDraw turns those values into
 * angles, shrinking the whole face around the center when the view is smaller than the dial.
 * Attach and detach register and unregister a receiver for time tick, time set and time zone
 * broadcasts and start and cancel the ticker. setNewDialDrawable wraps a supplied bitmap as the
 * dial, and setNewDialDrawable2 swaps the overlay from a resource.
 */
package clockwidget.digitalclock.clocklockscreen.clocks;

import timer.ClockTicker;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.View;

import clockwidget.digitalclock.clocklockscreen.R;

import app.adapter.ClockTimeReceiver;

public class CustomClock2 extends View {
    public float minuteFraction;
    /**
     * While true, onDraw rebuilds the dial bounds and copies them to the overlay and the hour and
     * minute hands; updateTime and onSizeChanged set it.
     */
    public boolean boundsDirty;
    public float secondAngle;
    public boolean receiverRegistered;
    /**
     * Hours since midnight on a 24 hour clock, minutes included as a fraction.
     */
    public float hourFraction;
    /**
     * Only controls whether the second hand takes the dial's bounds in onDraw; it is drawn
     * regardless.
     */
    public boolean showSecondHand;
    public Time time;
    public final Handler handler = new Handler();

    public Drawable dialDrawable;
    /**
     * Drawn with exactly the dial's bounds, after the dial and beneath the hands.
     */
    public Drawable dialOverlay;
    /**
     * Intrinsic dial size cached for onMeasure, refreshed whenever the dial is replaced.
     */
    public int dialWidth;
    public int dialHeight;

    public Drawable hourHand;
    public Drawable minuteHand;

    public Drawable secondHand;

    public final ClockTicker ticker = new ClockTicker(this,10000L,2);

    public final ClockTimeReceiver timeReceiver = new ClockTimeReceiver(5,this);

    public CustomClock2(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        showSecondHand = false;
        secondAngle = 0.0F;
        Resources r = context.getResources();

        dialDrawable = r.getDrawable(R.drawable.clock21);
        dialOverlay = r.getDrawable(R.drawable.clock21);
        hourHand = r.getDrawable(R.drawable.clock_analog_hour_hand);
        minuteHand = r.getDrawable(R.drawable.clock_analog_minute_hand);
        secondHand = r.getDrawable(R.drawable.clock_analog_second_hand);
        time = new Time();
        dialWidth = dialDrawable.getIntrinsicWidth();
        dialHeight = dialDrawable.getIntrinsicHeight();
        dialOverlay.getIntrinsicWidth();
        dialOverlay.getIntrinsicHeight();
    }

    public final void updateTime() {
        time.setToNow();
        int h = time.hour;
        int m = time.minute;
        float s = (float)time.second;
        minuteFraction = (float)m + s / 60.0f;
        // Example: at 03:00:00, minuteFraction is 0 and hourFraction is 3.0.
        hourFraction = (float)h + minuteFraction / 60.0f;
        boundsDirty = true;
    }

    public static final int ZERO_FLAG = 0;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Prevents a second registration on repeated attach; the detach path checks the same flag.
        if (!receiverRegistered) {
            receiverRegistered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            getContext().registerReceiver(timeReceiver, filter, null, handler);
        }
        // A new Time picks up the current default time zone before updateTime reads the clock.
        time = new Time();
        updateTime();
        ticker.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // runs only while the flag is set.
        if (receiverRegistered) {
            ticker.cancel();
            getContext().unregisterReceiver(timeReceiver);
            receiverRegistered = false;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int availableWidth = getWidth();
        int availableHeight = getHeight();
        int x = availableWidth / 2;
        int y = availableHeight / 2;

        Drawable dial = dialDrawable;
        int w = dial.getIntrinsicWidth();
        int h = dial.getIntrinsicHeight();

        boolean scaled = false;

        // Scaling applies only when the view is smaller than the dial: a 600x300 dial in a 300x300
        // view gives min(0.5, 1.0) = 0.5 about the center.
        if (availableWidth < w || availableHeight < h) {
            scaled = true;
            float scale = Math.min((float) availableWidth / (float) w,
                    (float) availableHeight / (float) h);
            // Paired with the final restore guarded by scaled; it must stay outermost around the
            // hand save and restore pairs.
            canvas.save();
            canvas.scale(scale, scale, x, y);
        }

        if (boundsDirty) {
            // Integer halves center the dial: with x=150 and a 201 px wide dial, left is 50 and
            // right 250.
            int left = x - w / 2;
            int top = y - h / 2;
            dial.setBounds(left, top, x + w / 2, y + h / 2);
        }
        dial.draw(canvas);

        Drawable dialOver = dialOverlay;
        if (boundsDirty) {
            // Must follow the dial's setBounds so the overlay copies the freshly centered bounds.
            dialOver.setBounds(dial.getBounds());
        }
        dialOver.draw(canvas);

        // Draw hour hand
        canvas.save();
        // hourFraction 3.0 gives 90 degrees, clockwise on screen; 15.0 gives 450, the same
        // position.
        float hourAngle = (hourFraction / 12.0f) * 360.0f;
        canvas.rotate(hourAngle, x, y);

        Drawable hour = hourHand;
        if (boundsDirty) {
            w = hour.getIntrinsicWidth();
            h = hour.getIntrinsicHeight();
            // The hand spans the dial's whole bounds and turns about its center.
            hour.setBounds(dial.getBounds());
        }
        hour.draw(canvas);
        canvas.restore();

        // Draw minute hand
        canvas.save();
        // minuteFraction 45 gives 270 degrees.
        float minuteAngle = (minuteFraction / 60.0f) * 360.0f;
        canvas.rotate(minuteAngle, x, y);

        Drawable minute = minuteHand;
        if (boundsDirty) {
            w = minute.getIntrinsicWidth();
            h = minute.getIntrinsicHeight();
            minute.setBounds(dial.getBounds());
        }
        minute.draw(canvas);
        canvas.restore();

        canvas.save();
        // updateTime here leaves secondAngle alone, so it stays at the constructor's 0 unless
        // other code writes the public field.
        canvas.rotate(secondAngle, x, y);
        Drawable second = secondHand;
        if (showSecondHand) {
            w = second.getIntrinsicWidth();
            h = second.getIntrinsicHeight();
            second.setBounds(dial.getBounds());
        }
        second.draw(canvas);
        canvas.restore();
        // Undoes the outer scale save taken for a view smaller than the dial.
        if (scaled) {
            canvas.restore();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        float widthScale = 1.0f;
        float heightScale = 1.0f;

        // UNSPECIFIED sets no limit, so only a smaller AT_MOST or EXACTLY size shrinks the dial.
        if (widthSpecMode != MeasureSpec.UNSPECIFIED && widthSpecSize < dialWidth) {
            widthScale = (float) widthSpecSize / (float) dialWidth;
        }

        if (heightSpecMode != MeasureSpec.UNSPECIFIED && heightSpecSize < dialHeight) {
            heightScale = (float) heightSpecSize / (float) dialHeight;
        }
        // The smaller factor keeps the aspect ratio; a 400x400 dial with height AT_MOST 200 gets
        // 0.5 and asks for 200x200.
        float scale = Math.min(widthScale, heightScale);

        // resolveSize returns the spec size under EXACTLY, the smaller of wanted and spec under
        // AT_MOST, and the wanted size under UNSPECIFIED.
        int measuredWidth = View.resolveSize((int) ((float) dialWidth * scale), widthMeasureSpec);
        int measuredHeight = View.resolveSize((int) ((float) dialHeight * scale), heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size moves the center, so the next draw must rebuild the bounds.
        boundsDirty = true;
    }

    public void setNewHourHandDrawable(int handId) {
        Resources res = this.getResources();
        // The new drawable receives the dial's bounds during onDraw while boundsDirty is set.
        hourHand = res.getDrawable(handId);
        invalidate();
    }

    public void setNewMinuteHandDrawable(int handId) {
        Resources res = this.getResources();
        minuteHand = res.getDrawable(handId);
        invalidate();
    }
    public void setNewSecondHandDrawable(int handId) {
        Resources res = this.getResources();
        secondHand = res.getDrawable(handId);
        invalidate();
    }
    public void setNewDialDrawable(Bitmap bitmap) {

        Resources res = this.getResources();
        // Passing Resources makes the drawable report its intrinsic size at the screen's density,
        // and that size becomes the cached dial size; invalidate redraws but does not request a
        // new measure pass.
        dialDrawable = new BitmapDrawable(res, bitmap);
        dialWidth = dialDrawable.getIntrinsicWidth();
        dialHeight = dialDrawable.getIntrinsicHeight();
        invalidate();
    }
    public void setNewDialDrawable2(int dialId) {

        Resources res = this.getResources();
        // The overlay takes the dial's bounds in onDraw while boundsDirty is set.
        dialOverlay = res.getDrawable(dialId);
        dialOverlay.getIntrinsicWidth();
        dialOverlay.getIntrinsicHeight();
        invalidate();
    }
}
