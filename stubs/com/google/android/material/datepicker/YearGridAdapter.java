package com.google.android.material.datepicker;

/**
 * Stand-in for the date picker's year list adapter: it belongs to the calendar materialCalendar.
 */
public final class YearGridAdapter {
    public final MaterialCalendar materialCalendar;

    public YearGridAdapter(MaterialCalendar materialCalendar) {
        this.materialCalendar = materialCalendar;
    }
}
