package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Stand-in for the date picker's month: firstOfMonth is its first day (UTC, so months compare by
 * date) and month its month number (0 = January).
 */
public final class Month {
    public final Calendar firstOfMonth;
    public final int month;

    private Month(Calendar firstOfMonth) {
        this.firstOfMonth = firstOfMonth;
        this.month = firstOfMonth.get(Calendar.MONTH);
    }

    public static Month create(int year, int month) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month, 1);
        return new Month(calendar);
    }
}
