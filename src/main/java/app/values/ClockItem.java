/*
 * An immutable four-slot record exposed under many aliases. Each constructor argument is copied
 * into every alias of its slot, so any alias reads the same value. Changing one name's meaning
 * therefore changes it for every screen that reads its slot.
 */
package app.values;

import java.io.Serializable;

/**
 * Four drawable or colour ids. A clock style holds dial, hour, minute and second hand; a digital
 * style holds background, day, time and month colour; a thumbnail only the first. Screens read
 * each value under the name that fits them, so every name of a value holds the same id.
 * Serializable so a style can travel as an intent extra.
 */
public final class ClockItem implements Serializable {
    public final int position, face, dial, dialDrawable, background;
    public final int hour, hourHand, hourDrawable, dayColor;
    public final int minute, minuteHand, minuteDrawable, timeColor;
    public final int second, secondHand, secondDrawable, monthColor;

    public ClockItem(int position) {
        // Thumbnail form: only the first slot carries a value, and the hour, minute and second
        // slots are all 0.
        this(position, 0, 0, 0);
    }

    public ClockItem(int first, int hour, int minute, int second) {
        // Example: new ClockItem(7, 1, 2, 3) gives position, face, dial and background 7, hourHand
        // and dayColor 1, timeColor 2, and monthColor 3.
        this.position = this.face = this.dial = this.dialDrawable = this.background = first;
        this.hour = this.hourHand = this.hourDrawable = this.dayColor = hour;
        this.minute = this.minuteHand = this.minuteDrawable = this.timeColor = minute;
        this.second = this.secondHand = this.secondDrawable = this.monthColor = second;
    }
}
