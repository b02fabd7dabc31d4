package com.google.android.material.datepicker;

import android.view.View;

/**
 * A date picker's day/year selector (Material keeps its calendar's selector private): selector is
 * the view shown, 1 the day grid and 2 the year list, and setSelector shows the one given.
 */
public class DayYearSelector {
    /**
     * Starts at 1 without touching either view, so both keep their layout visibility until
     * setSelector runs.
     */
    public int selector = 1;
    private final View dayView;
    private final View yearView;

    public DayYearSelector(View dayView, View yearView) {
        this.dayView = dayView;
        this.yearView = yearView;
    }

    public void setSelector(int selector) {
        this.selector = selector;
        // A value other than 1 or 2 hides both views; 1 or 2 shows exactly one.
        dayView.setVisibility(selector == 1 ? View.VISIBLE : View.GONE);
        yearView.setVisibility(selector == 2 ? View.VISIBLE : View.GONE);
    }
}
