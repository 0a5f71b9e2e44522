/*
 * Draws an analog clock from bitmaps: a full-size dial, a second dial image at 40 percent on top
 * of it, and hour, minute and second hands at 80 percent, all centered on the view with the hands
 * rotated about that center. Resource drawables become bitmaps through toBitmap when loaded, and
 * drawScaledBitmap builds a resized copy of each layer on every draw. updateTime stores fractional
 * hours and minutes plus the second hand's angle, and onDraw converts the first two into angles.
 * Attach and detach register and unregister a time broadcast receiver and start and cancel the
 * ticker, and onMeasure sizes the view from the dial bitmap.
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
import android.util.Log;
import android.view.View;

import clockwidget.digitalclock.clocklockscreen.R;

import app.adapter.ClockTimeReceiver;

import drawable.ClockDrawable;

public class CustomClock extends View {

    /**
     * Minutes past the hour with seconds as a fraction, 0 to just under 60.
     */
    public float minuteValue;
    /**
     * Hours since midnight on a 24 hour clock with minutes as a fraction.
     */
    public float hourValue;
    /**
     * Degrees for the second hand, from 0 to 354 in 6 degree steps because seconds arrive as whole
     * numbers.
     */
    public float secondAngle;
    public boolean receiverRegistered;
    public Time time;
    public final Handler handler = new Handler();

    /**
     * Dial drawn at full size; its pixel size feeds onMeasure through dialWidth and dialHeight.
     */
    public Bitmap dialBitmap;
    /**
     * Second dial image, drawn at 0.4 scale over the dial.
     */
    public Bitmap dialOverlayBitmap;
    public int dialWidth;
    public int dialHeight;

    public Bitmap hourHandBitmap;
    public Bitmap minuteHandBitmap;
    public Bitmap secondHandBitmap;

    public final ClockTicker ticker = new ClockTicker(this,30000000L,1);

    public final ClockTimeReceiver timeReceiver = new ClockTimeReceiver(4,this);

    public CustomClock(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        Resources r = context.getResources();

        dialBitmap = toBitmap(r.getDrawable(R.drawable.clock13));
        dialOverlayBitmap = toBitmap(r.getDrawable(R.drawable.clock13));
        hourHandBitmap = toBitmap(r.getDrawable(R.drawable.clock_analog_hour_hand));
        minuteHandBitmap = toBitmap(r.getDrawable(R.drawable.clock_analog_minute_hand));
        secondHandBitmap = toBitmap(r.getDrawable(R.drawable.clock_analog_second_hand));

        time = new Time();
        // Width and height come from the bitmap's pixels.
        dialWidth = dialBitmap.getWidth();
        dialHeight = dialBitmap.getHeight();
        dialOverlayBitmap.getWidth();
        dialOverlayBitmap.getHeight();
    }

    /**
     * At 15:30:45, minuteValue = 30.75, hourValue = 15.5125 and secondAngle = 270.
     */
    public final void updateTime() {
        time.setToNow();
        int h = time.hour;
        int m = time.minute;
        float s = (float)time.second;
        minuteValue = (float)m + s / 60.0f;
        hourValue = (float)h + minuteValue / 60.0f;
        // Six degrees per second makes 60 seconds one full turn.
        secondAngle = s * 6.0f;
    }

    public static final int ZERO_FLAG = 0;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers only once per attach and detach cycle; the same flag guards unregistering on
        // detach.
        if (!receiverRegistered) {
            receiverRegistered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            getContext().registerReceiver(timeReceiver, filter, null, handler);
        }
        // A fresh Time uses the current default time zone, so a zone change while detached is
        // picked up.
        time = new Time();
        updateTime();
        ticker.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (receiverRegistered) {
            ticker.cancel();
            // unregisterReceiver throws IllegalArgumentException for an unregistered receiver,
            // hence the flag check.
            getContext().unregisterReceiver(timeReceiver);
            receiverRegistered = false;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        int centerX = width / 2;
        int centerY = height / 2;

        // A null layer is skipped rather than drawn.
        if (dialBitmap != null) {
            // The dial is drawn at the bitmap's own pixel size whatever the view size.
            drawScaledBitmap(canvas, dialBitmap, centerX, centerY, 1.0f);
        }

        if (dialOverlayBitmap != null) {
            // At 0.4, a 500 px overlay is drawn 200 px wide around the same center.
            drawScaledBitmap(canvas, dialOverlayBitmap, centerX, centerY, 0.4f);
        }

        canvas.save();
        // Example: hourValue 15.5125 gives 465.375 degrees, the same position as 105.375;
        // Canvas.rotate turns clockwise on screen.
        float hourAngle = (hourValue / 12.0f) * 360.0f;
        canvas.rotate(hourAngle, centerX, centerY);

        if (hourHandBitmap != null) {
            // The hand bitmap is centered on the view before rotation, so the image turns about
            // its own middle.
            drawScaledBitmap(canvas, hourHandBitmap, centerX, centerY, 0.8f);
        }
        canvas.restore();

        canvas.save();
        // minuteValue 30.75 gives 30.75/60 * 360 = 184.5 degrees.
        float minuteAngle = (minuteValue / 60.0f) * 360.0f;
        canvas.rotate(minuteAngle, centerX, centerY);

        if (minuteHandBitmap != null) {
            drawScaledBitmap(canvas, minuteHandBitmap, centerX, centerY, 0.8f);
        }
        canvas.restore();

        canvas.save();
        canvas.rotate(secondAngle, centerX, centerY);
        if (secondHandBitmap != null) {
            drawScaledBitmap(canvas, secondHandBitmap, centerX, centerY, 0.8f);
        }
        canvas.restore();
    }

    /**
     * Builds a resized bitmap on each call with nearest-neighbour sampling (filter false) and
     * draws it with its center on (centerX, centerY). A 101 px bitmap at 0.8 truncates to 80 px,
     * and with centerX 150 its left edge is 110; a size that truncates to 0 makes
     * createScaledBitmap throw IllegalArgumentException.
     */
    public static void drawScaledBitmap(Canvas canvas, Bitmap bitmap, int centerX, int centerY, float scale) {
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth() * scale), (int)(bitmap.getHeight() * scale), false);
        int x = centerX - scaledBitmap.getWidth() / 2;
        int y = centerY - scaledBitmap.getHeight() / 2;
        canvas.drawBitmap(scaledBitmap, x, y, null);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        float widthScale = 1.0f;
        float heightScale = 1.0f;

        // Only a limiting spec, AT_MOST or EXACTLY, smaller than the dial lowers the scale;
        // UNSPECIFIED leaves 1.
        if (widthSpecMode != MeasureSpec.UNSPECIFIED && widthSpecSize < dialWidth) {
            widthScale = (float) widthSpecSize / (float) dialWidth;
        }

        if (heightSpecMode != MeasureSpec.UNSPECIFIED && heightSpecSize < dialHeight) {
            heightScale = (float) heightSpecSize / (float) dialHeight;
        }

        // The smaller factor keeps the aspect ratio: a 600x300 dial with width AT_MOST 300 gets
        // 0.5 and asks for 300x150.
        float scale = Math.min(widthScale, heightScale);
        // resolveSize gives the spec size under EXACTLY, the smaller of wanted and spec under
        // AT_MOST, and the wanted size under UNSPECIFIED.
        int measuredWidth = View.resolveSize((int)((float) dialWidth * scale), widthMeasureSpec);
        int measuredHeight = View.resolveSize((int)((float) dialHeight * scale), heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // No bounds are cached here, since every draw positions each layer from getWidth and
        // getHeight.
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setNewHourHandDrawable(int handId) {
        Resources res = this.getResources();
        // The new hand is converted through toBitmap and shows on the redraw that invalidate
        // schedules.
        hourHandBitmap = toBitmap(res.getDrawable(handId));
        invalidate();
    }

    public void setNewMinuteHandDrawable(int handId) {
        Resources res = this.getResources();
        minuteHandBitmap = toBitmap(res.getDrawable(handId));
        invalidate();
    }
    public void setNewSecondHandDrawable(int handId) {
        Resources res = this.getResources();
        secondHandBitmap = toBitmap(res.getDrawable(handId));
        invalidate();
    }

    /**
     * A null bitmap is logged and ignored, keeping the current dial; otherwise the cached size is
     * refreshed for the next measure pass, which invalidate alone does not trigger.
     */
    public void setNewDialDrawable(Bitmap dialBitmap) {
        if (dialBitmap != null) {
            this.dialBitmap = dialBitmap;
            this.dialWidth = dialBitmap.getWidth();
            this.dialHeight = this.dialBitmap.getHeight();
            invalidate();
        } else {
            Log.e("CustomClock", "Bitmap is null");
        }
    }
    /**
     * Replaces the overlay layer, which the next draw renders at 0.4 scale.
     */
    public void setNewDialDrawable2(int dialId) {
        Resources res = this.getResources();
        dialOverlayBitmap = toBitmap(res.getDrawable(dialId));
        dialOverlayBitmap.getWidth();
        dialOverlayBitmap.getHeight();
        invalidate();
    }


    /**
     * A BitmapDrawable hands back its own bitmap; any other drawable is rendered at its intrinsic
     * size into a new ARGB_8888 bitmap. createBitmap throws IllegalArgumentException when that
     * size is zero or negative, as with drawables reporting no intrinsic size, and setBounds
     * changes the bounds of the drawable passed in.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        boolean isAnalogClockDrawable = drawable instanceof ClockDrawable;
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888
        );

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
