package com.google.android.material.datepicker;

/**
 * Stand-in for the date picker's calendar: its bounds (g0), the month shown (h0) and the view mode
 * (0 = year list, 1 = day grid).
 */
public final class k_2 {
    public final c_2 g0;
    public n_2 h0;
    public int mode;

    public k_2(c_2 g0, n_2 h0) {
        this.g0 = g0;
        this.h0 = h0;
    }

    /** Shows the given month. */
    public void J(n_2 month) {
        this.h0 = month;
    }

    /** Switches the view mode. */
    public void K(int mode) {
        this.mode = mode;
    }
}
