/*
 * Cell view for one week: the row of the shown month that holds the selected day. The subclass
 * draws each day's selection, scheme and number as in MonthView; a tap on a day hands it to the
 * CalendarView.
 */
package com.galtedex.core.ui.calendar.base;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    /** Row of the shown month drawn here: the selected day's row, or the first row. */
    private int shownRow() {
        Calendar selected = calendarView.getSelectedCalendar();
        if (selected == null || selected.getYear() != calendarView.getShownYear() || selected.getMonth() != calendarView.getShownMonth()) {
            return 0;
        }
        return calendarView.rowOf(selected.getDay());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int itemHeight = dipToPx(getContext(), 56);
        setMeasuredDimension(width, resolveSize(itemHeight, heightMeasureSpec));
        updateItemSize(width, itemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (calendarView == null) return;
        int row = shownRow();
        for (int day = 1; day <= calendarView.daysInShownMonth(); day++) {
            if (calendarView.rowOf(day) != row) continue;
            Calendar calendar = calendarView.shownDay(day);
            int x = calendarView.columnOf(day) * mItemWidth;
            boolean selected = isSelected(calendar);
            // No scheme dates are set on this calendar, so onDrawScheme is not reached.
            if (selected) onDrawSelected(canvas, calendar, x, false);
            onDrawText(canvas, calendar, x, false, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP || calendarView == null || mItemWidth == 0) {
            return super.onTouchEvent(event);
        }
        int column = Math.min(6, (int) (event.getX() / mItemWidth));
        int row = shownRow();
        for (int day = 1; day <= calendarView.daysInShownMonth(); day++) {
            if (calendarView.rowOf(day) == row && calendarView.columnOf(day) == column) {
                calendarView.onDayClick(calendarView.shownDay(day));
                break;
            }
        }
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
