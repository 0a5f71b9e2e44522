package com.google.android.material.datepicker;

/**
 * Stand-in for the date picker's calendar: its bounds, the month shown (current) and the view mode
 * (0 = year list, 1 = day grid).
 */
public final class MaterialCalendar {
    public final CalendarConstraints calendarConstraints;
    public Month current;
    public int mode;

    public MaterialCalendar(CalendarConstraints calendarConstraints, Month current) {
        this.calendarConstraints = calendarConstraints;
        this.current = current;
    }

    /** Shows the given month. */
    public void setCurrentMonth(Month month) {
        this.current = month;
    }

    /** Switches the view mode. */
    public void setSelector(int mode) {
        // Only stored; the library also swaps between year and day views.
        this.mode = mode;
    }
}
