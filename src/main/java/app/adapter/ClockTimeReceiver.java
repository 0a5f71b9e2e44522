/*
 * A BroadcastReceiver that brings one clock view to the current time on any broadcast it is
 * registered for. For a time zone change it first builds a Time in the new zone. It then casts
 * target by kind and swaps in that Time if one was built. Finally it updates the clock's time and
 * invalidates the view so that it redraws.
 */
package app.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.format.Time;

import clockwidget.digitalclock.clocklockscreen.clocks.AnalogClock1;
import clockwidget.digitalclock.clocklockscreen.clocks.CustomClock;
import clockwidget.digitalclock.clocklockscreen.clocks.CustomClock2;

import java.util.TimeZone;

/**
 * Time receiver of a clock view: on a tick, a time change or a time zone change it moves the clock
 * to the current time and redraws it. kind 3 serves AnalogClock1, 4 CustomClock and 5 CustomClock2.
 */
public final class ClockTimeReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public ClockTimeReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A new zone replaces the clock's Time so the next update reads the new local time.
        Time zoned = null;
        if (Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())) {
            // TimeZone.getTimeZone gives GMT for an unrecognised id, so the new Time always gets a
            // usable zone.
            zoned = new Time(TimeZone.getTimeZone(intent.getStringExtra("time-zone")).getID());
        }
        switch (kind) {
            case 3: {
                AnalogClock1 clock = (AnalogClock1) target;
                if (zoned != null) clock.time = zoned;
                clock.updateTime();
                // invalidate comes after updateTime, so the redraw draws the freshly read time.
                clock.invalidate();
                return;
            }
            case 4: {
                CustomClock clock = (CustomClock) target;
                if (zoned != null) clock.time = zoned;
                clock.updateTime();
                clock.invalidate();
                return;
            }
            // Every kind other than 3 and 4 lands here, so target must then be a CustomClock2.
            default: {
                CustomClock2 clock = (CustomClock2) target;
                if (zoned != null) clock.time = zoned;
                clock.updateTime();
                clock.invalidate();
            }
        }
    }
}
