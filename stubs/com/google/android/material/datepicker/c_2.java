package com.google.android.material.datepicker;

/**
 * Stand-in for the date picker's bounds: the first (m) and last (n) month that may be shown.
 */
public final class c_2 {
    public final n_2 m;
    public final n_2 n;

    public c_2(n_2 m, n_2 n) {
        this.m = m;
        this.n = n;
    }
}
