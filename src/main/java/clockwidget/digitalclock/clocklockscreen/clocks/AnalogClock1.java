/*
 * Draws an analog clock face from resource drawables: a dial plus hour, minute and second hands,
 * each rotated about the view's center. updateTime reads the current wall time into fractional
 * hour and minute values and flags the drawable bounds for recomputation, and onDraw turns those
 * values into rotation angles. Attaching to a window registers a receiver for time tick, time set
 * and time zone broadcasts, refreshes the time and starts the ticker; detaching cancels the ticker
 * and unregisters the receiver. onMeasure sizes the view from the dial's intrinsic size, shrinking
 * it proportionally when the parent offers less room.
 */
package clockwidget.digitalclock.clocklockscreen.clocks;

import timer.ClockTicker;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RemoteViews;

import clockwidget.digitalclock.clocklockscreen.R;

import app.adapter.ClockTimeReceiver;

/**
 * Marks the view as one that RemoteViews layouts, such as app widgets, are allowed to inflate.
 */
@RemoteViews.RemoteView
public class AnalogClock1 extends View {
    /**
     * Minutes past the hour with seconds as a fraction, from 0 up to just under 60.
     */
    public float minuteFraction;
    /**
     * Set by updateTime and onSizeChanged; while true, onDraw recomputes the dial bounds and
     * copies them to the hour and minute hands.
     */
    public boolean boundsDirty;
    public float secondAngle;
    public boolean receiverRegistered;
    /**
     * Hours since midnight on a 24 hour clock, with minutes as a fraction; onDraw divides by 12,
     * so afternoon values pass one full turn.
     */
    public float hourFraction;
    /**
     * Only decides whether onDraw copies the dial bounds to the second hand; the hand is drawn
     * either way.
     */
    public boolean showSecondHand;
    public Time time;
    /**
     * Handler bound to the thread that builds the view; it is passed to registerReceiver so time
     * broadcasts are delivered on that thread.
     */
    public final Handler handler = new Handler();

    public Drawable dialDrawable;
    /**
     * Cached intrinsic dial size, read only by onMeasure; setNewDialDrawable keeps it in step with
     * the current dial.
     */
    public int dialWidth;
    public int dialHeight;

    public Drawable hourHand;
    public Drawable minuteHand;

    public Drawable secondHand;

    public final ClockTicker ticker = new ClockTicker(this, 10000L, 0);

    public final ClockTimeReceiver timeReceiver = new ClockTimeReceiver(3,this);

    public AnalogClock1(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        showSecondHand = false;
        secondAngle = 0.0F;
        Resources r = context.getResources();
        dialDrawable = r.getDrawable(R.drawable.clock_analog_dial);
        hourHand = r.getDrawable(R.drawable.clock_analog_hour_hand);
        minuteHand = r.getDrawable(R.drawable.clock_analog_minute_hand);
        secondHand = r.getDrawable(R.drawable.clock_analog_second_hand);
        time = new Time();
        dialWidth = dialDrawable.getIntrinsicWidth();
        dialHeight = dialDrawable.getIntrinsicHeight();
    }

    public final void updateTime() {
        // setToNow fills the fields in the zone the Time object was created with, which is why
        // onAttachedToWindow builds a fresh Time first.
        time.setToNow();
        int h = time.hour;
        int m = time.minute;
        float s = (float) time.second;
        // Example: at 09:20:30, minuteFraction = 20 + 30/60 = 20.5 and hourFraction = 9 + 20.5/60
        // ≈ 9.3417.
        minuteFraction = (float) m + s / 60.0f;
        hourFraction = (float) h + minuteFraction / 60.0f;
        boundsDirty = true;
    }

    public static final int ZERO_FLAG = 0;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An attach that is not preceded by a detach does not register a second time;
        // onDetachedFromWindow reads the same flag.
        if (!receiverRegistered) {
            receiverRegistered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            getContext().registerReceiver(timeReceiver, filter, null, handler);
        }
        // A new Time takes the current default time zone, so a zone change made while the view was
        // detached shows on the next attach.
        time = new Time();
        updateTime();
        ticker.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so it runs only while the flag is set.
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

        // Shrinks only, never enlarges: the dial keeps its intrinsic size unless the view is
        // smaller in either direction. A 400x400 dial in a 300x200 view gives scale min(0.75, 0.5)
        // = 0.5 about the center.
        if (availableWidth < w || availableHeight < h) {
            scaled = true;
            float scale = Math.min((float) availableWidth / (float) w,
                    (float) availableHeight / (float) h);
            // This save is undone by the last restore, guarded by scaled, so it must enclose every
            // per-hand save and restore pair.
            canvas.save();
            canvas.scale(scale, scale, x, y);
        }

        if (boundsDirty) {
            // Bounds are centered on the view at intrinsic size in unscaled coordinates; with
            // x=150, y=100 and a 400x400 dial they are (-50,-100,350,300), which the 0.5 scale
            // about the center maps to (50,0,250,200).
            int left = x - w / 2;
            int top = y - h / 2;
            dial.setBounds(left, top, x + w / 2, y + h / 2);
        }
        dial.draw(canvas);

        // Draw hour hand
        canvas.save();
        // Canvas.rotate turns clockwise on screen; hourFraction 9.3417 gives about 280.25 degrees,
        // and 15.5 gives 465, the same position as 105.
        float hourAngle = (hourFraction / 12.0f) * 360.0f;
        canvas.rotate(hourAngle, x, y);

        Drawable hour = hourHand;
        if (boundsDirty) {
            w = hour.getIntrinsicWidth();
            h = hour.getIntrinsicHeight();
            // Each hand shares the dial's bounds, so its image covers the whole dial area and
            // turns about the dial's center.
            hour.setBounds(dial.getBounds());
        }
        hour.draw(canvas);
        canvas.restore();

        // Draw minute hand
        canvas.save();
        // minuteFraction 20.5 gives 20.5/60 * 360 = 123 degrees.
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
        // updateTime in this class does not change secondAngle, so it holds the constructor's 0
        // unless other code writes the public field.
        canvas.rotate(secondAngle, x, y);
        Drawable second = secondHand;
        if (showSecondHand) {
            w = second.getIntrinsicWidth();
            h = second.getIntrinsicHeight();
            second.setBounds(dial.getBounds());
        }
        second.draw(canvas);
        canvas.restore();
        // Undoes the outer scale save made when the view was smaller than the dial.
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

        // An UNSPECIFIED parent sets no limit, so only AT_MOST or EXACTLY sizes smaller than the
        // dial reduce the scale.
        if (widthSpecMode != MeasureSpec.UNSPECIFIED && widthSpecSize < dialWidth) {
            widthScale = (float) widthSpecSize / (float) dialWidth;
        }

        if (heightSpecMode != MeasureSpec.UNSPECIFIED && heightSpecSize < dialHeight) {
            heightScale = (float) heightSpecSize / (float) dialHeight;
        }
        // Taking the smaller scale keeps the dial's aspect ratio: a 400x400 dial with width
        // AT_MOST 300 and unspecified height gets 0.75 and wants 300x300.
        float scale = Math.min(widthScale, heightScale);

        // resolveSize returns the spec size for EXACTLY, the smaller of wanted and spec size for
        // AT_MOST, and the wanted size for UNSPECIFIED.
        int measuredWidth = View.resolveSize((int) ((float) dialWidth * scale), widthMeasureSpec);
        int measuredHeight = View.resolveSize((int) ((float) dialHeight * scale), heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size moves the center, so the next onDraw must rebuild the bounds around it.
        boundsDirty = true;
    }

    public void setNewHourHandDrawable(int handId) {
        Resources res = this.getResources();
        hourHand = res.getDrawable(handId);
        // The new drawable receives the dial's bounds in onDraw while boundsDirty is set.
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
    public void setNewDialDrawable(int dialId) {

        Resources res = this.getResources();
        dialDrawable = res.getDrawable(dialId);
        // Refreshes the cached size for onMeasure; invalidate only redraws and does not request a
        // new layout, so the measured size stays until the next layout pass.
        dialWidth = dialDrawable.getIntrinsicWidth();
        dialHeight = dialDrawable.getIntrinsicHeight();
        invalidate();
    }
}
