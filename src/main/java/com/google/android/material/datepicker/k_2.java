package com.google.android.material.datepicker;

import android.view.View;

/**
 * A date picker's day/year selector (Material keeps its calendar's selector private): l0 is the
 * view shown, 1 the day grid and 2 the year list, and O shows the one given.
 */
public class k_2 {
    public int l0 = 1;
    private final View dayView;
    private final View yearView;

    public k_2(View dayView, View yearView) {
        this.dayView = dayView;
        this.yearView = yearView;
    }

    public void O(int selector) {
        l0 = selector;
        dayView.setVisibility(selector == 1 ? View.VISIBLE : View.GONE);
        yearView.setVisibility(selector == 2 ? View.VISIBLE : View.GONE);
    }
}
