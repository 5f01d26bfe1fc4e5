/*
 * Cell view for one month: rows of seven days (the first column is the CalendarView's week
 * start). For each day it lets the subclass draw the selection (when selected) and the number. A
 * tap on a day hands it to the CalendarView.
 */
package com.galtedex.core.ui.calendar.base;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    private int rows() {
        return calendarView == null ? 0 : calendarView.rowOf(calendarView.daysInShownMonth()) + 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int itemHeight = dipToPx(getContext(), 56);
        setMeasuredDimension(width, resolveSize(itemHeight * Math.max(rows(), 1), heightMeasureSpec));
        updateItemSize(width, itemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (calendarView == null) return;
        int days = calendarView.daysInShownMonth();
        for (int day = 1; day <= days; day++) {
            Calendar calendar = calendarView.shownDay(day);
            int index = calendarView.columnOf(day) + calendarView.rowOf(day) * 7;
            int x = (index % 7) * mItemWidth;
            int y = (index / 7) * mItemHeight;
            boolean selected = isSelected(calendar);
            // No scheme dates are set on this calendar, so onDrawScheme is not reached.
            if (selected) onDrawSelected(canvas, calendar, x, y, false);
            onDrawText(canvas, calendar, x, y, false, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP || calendarView == null || mItemWidth == 0 || mItemHeight == 0) {
            return super.onTouchEvent(event);
        }
        int column = Math.min(6, (int) (event.getX() / mItemWidth));
        int row = (int) (event.getY() / mItemHeight);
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
