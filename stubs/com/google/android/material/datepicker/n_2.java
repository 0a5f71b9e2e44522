package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Stand-in for the date picker's month: m is its first day (UTC, so months compare by date) and n
 * its month number (0 = January).
 */
public final class n_2 {
    public final Calendar m;
    public final int n;

    private n_2(Calendar m) {
        this.m = m;
        this.n = m.get(Calendar.MONTH);
    }

    public static n_2 b(int year, int month) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month, 1);
        return new n_2(calendar);
    }
}
