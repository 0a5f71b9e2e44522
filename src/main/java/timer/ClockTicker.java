/*
 * A self-rescheduling Runnable posted on the clock view's own message queue. start() clears any
 * pending copy and posts one after period ms. Each run updates the view's time, invalidates it and
 * posts itself again. The chain continues until cancel() removes it.
 */
package timer;

import android.view.View;

import clockwidget.digitalclock.clocklockscreen.clocks.AnalogClock1;
import clockwidget.digitalclock.clocklockscreen.clocks.CustomClock;
import clockwidget.digitalclock.clocklockscreen.clocks.CustomClock2;

/**
 * Moves a clock view to the current time and redraws it once every period while started. kind
 * picks the view type: 0 AnalogClock1, 1 CustomClock, 2 CustomClock2.
 */
public final class ClockTicker implements Runnable {
    public final View clock;
    public final long period;
    public final int kind;

    public ClockTicker(View clock, long period, int kind) {
        this.clock = clock;
        this.period = period;
        this.kind = kind;
    }

    public void start() {
        // Removing first keeps at most one pending callback, so calling start() twice does not
        // double the tick rate.
        clock.removeCallbacks(this);
        clock.postDelayed(this, period);
    }

    public void cancel() {
        clock.removeCallbacks(this);
    }

    @Override
    public void run() {
        // Any kind other than 0 or 1 takes the CustomClock2 cast, and a view of another type
        // throws ClassCastException there.
        switch (kind) {
            case 0:
                ((AnalogClock1) clock).updateTime();
                break;
            case 1:
                ((CustomClock) clock).updateTime();
                break;
            default:
                ((CustomClock2) clock).updateTime();
        }
        clock.invalidate();
        // With period 10000 the view is updated and redrawn every 10 s until cancel().
        clock.postDelayed(this, period);
    }
}
