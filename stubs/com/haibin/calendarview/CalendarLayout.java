/*
 * Stands in for CalendarView's CalendarLayout (com.haibin.calendarview.CalendarLayout): a
 * vertical layout around a CalendarView that can be shrunk to the selected day's week and
 * expanded back to the whole month.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private boolean expanded = true;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private void applyMode() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) ((CalendarView) child).setWeekMode(!expanded);
        }
    }

    public boolean expand() {
        expanded = true;
        applyMode();
        return true;
    }

    public boolean shrink() {
        expanded = false;
        applyMode();
        return true;
    }

    public boolean isExpand() {
        return expanded;
    }
}
