/*
 * Static helpers that append to a caller's raw List. Analog and digital styles share the same
 * four-int ClockItem; only the meaning of the slots differs.
 */
package helpers;

import app.values.ClockItem;
import app.values.Position;

import java.util.List;

/**
 * Builds the gallery lists: each style adds one ClockItem, each background image one Position.
 */
public final class ClockStyles {

    /**
     * Adds a style in the order dial, hour hand, minute hand, second hand.
     */
    public static void add(int dial, int hour, int minute, int second, List list) {
        list.add(new ClockItem(dial, hour, minute, second));
    }

    public static void addStyle(int dial, int hour, int minute, int second, List list) {
        add(dial, hour, minute, second, list);
    }

    /**
     * Adds a digital style in the order background, day colour, time colour, month colour.
     */
    public static void addItem(int background, int dayColor, int timeColor, int monthColor, List list) {
        // Digital values reuse the analog slots: the background lands where the dial goes, the day
        // colour where the hour hand goes, and so on.
        add(background, dayColor, timeColor, monthColor, list);
    }

    public static void addItem(int imageId, List list) {
        list.add(new Position(imageId));
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String joinText(String first, String second) {
        // Plain string concatenation; a null argument appears as "null".
        return concat(first, second);
    }
}
