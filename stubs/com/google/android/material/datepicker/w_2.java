package com.google.android.material.datepicker;

/**
 * Stand-in for the date picker's year list adapter: it belongs to the calendar c.
 */
public final class w_2 {
    public final k_2 c;

    public w_2(k_2 c) {
        this.c = c;
    }
}
