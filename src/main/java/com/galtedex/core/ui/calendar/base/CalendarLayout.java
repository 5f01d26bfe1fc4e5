/*
 * Holder that switches the dialog calendar between its month and week forms: shrink shows only
 * the selected day's week. The calendar is looked up among this layout's
 * children and then among its siblings.
 */
package com.galtedex.core.ui.calendar.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private CalendarView findCalendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) return (CalendarView) getChildAt(i);
        }
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof CalendarView) return (CalendarView) parent.getChildAt(i);
            }
        }
        return null;
    }

    public void shrink() {
        CalendarView calendarView = findCalendarView();
        if (calendarView != null) calendarView.setWeekMode(true);
    }
}
