package com.google.android.material.datepicker;

/**
 * Stand-in for the date picker's bounds: the first (start) and last (end) month that may be shown.
 */
public final class CalendarConstraints {
    public final Month start;
    public final Month end;

    public CalendarConstraints(Month start, Month end) {
        this.start = start;
        this.end = end;
    }
}
