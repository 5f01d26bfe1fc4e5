/*
 * The dialog calendar: shows one month through the MonthView subclass given to setMonthView, or,
 * after shrink on its CalendarLayout, the selected day's week through the WeekView subclass given
 * to setWeekView. Days outside the range set by setRange cannot be selected (a tap on one reports
 * onCalendarOutOfRange). A tap on a day selects it and reports onCalendarSelect with isClick true;
 * scrollToCalendar reports the day it moves to with isClick false; moving a month back or forward
 * reports the selected day together with the new month's first day in range.
 */
package com.galtedex.core.ui.calendar.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);

        /** A month change: selectedCalendar is still selected, handoffCalendar is in the new month. */
        void onCalendarSelect(Calendar selectedCalendar, Calendar handoffCalendar, boolean isClick);
    }

    private final Calendar today;
    private Calendar minDate = Calendar.of(1971, 1, 1);
    private Calendar maxDate = Calendar.of(2055, 12, 31);
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    /** 1 Sunday, 2 Monday, 7 Saturday, as in java.util.Calendar. */
    private int weekStart = java.util.Calendar.SUNDAY;
    private boolean weekMode;
    private MonthView monthView;
    private WeekView weekView;
    private OnCalendarSelectListener selectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = Calendar.of(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = today;
        shownYear = today.getYear();
        shownMonth = today.getMonth();
    }

    public void setMonthView(Class<?> cls) {
        monthView = (MonthView) create(cls);
        showCells();
    }

    public void setWeekView(Class<?> cls) {
        weekView = (WeekView) create(cls);
        showCells();
    }

    private BaseView create(Class<?> cls) {
        try {
            BaseView view = (BaseView) cls.getConstructor(Context.class).newInstance(getContext());
            view.calendarView = this;
            return view;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + cls.getName(), e);
        }
    }

    private void showCells() {
        removeAllViews();
        BaseView shown = weekMode && weekView != null ? weekView : monthView;
        if (shown != null) addView(shown, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    void setWeekMode(boolean weekMode) {
        this.weekMode = weekMode;
        showCells();
    }

    public void setWeekStarWithMon() {
        weekStart = java.util.Calendar.MONDAY;
        refresh();
    }

    /** Selection of single days, the calendar's only mode: a tap selects the day. */
    public void setSelectDefaultMode() {
        refresh();
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        minDate = Calendar.of(minYear, minYearMonth, minYearDay);
        maxDate = Calendar.of(maxYear, maxYearMonth, maxYearDay);
        if (!isInRange(selected)) {
            selected = selected.toKey() < minDate.toKey() ? minDate : maxDate;
            shownYear = selected.getYear();
            shownMonth = selected.getMonth();
        }
        refresh();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    int getShownYear() {
        return shownYear;
    }

    int getShownMonth() {
        return shownMonth;
    }

    boolean isInRange(Calendar calendar) {
        return calendar != null && calendar.toKey() >= minDate.toKey() && calendar.toKey() <= maxDate.toKey();
    }

    public void scrollToPre() {
        showMonth(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1);
    }

    public void scrollToNext() {
        showMonth(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth == 12 ? 1 : shownMonth + 1);
    }

    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = Calendar.of(year, month, day);
        if (!isInRange(calendar)) return;
        selected = calendar;
        shownYear = year;
        shownMonth = month;
        refresh();
        if (selectListener != null) selectListener.onCalendarSelect(calendar, false);
    }

    private void showMonth(int year, int month) {
        int days = daysIn(year, month);
        if (Calendar.of(year, month, days).toKey() < minDate.toKey() || Calendar.of(year, month, 1).toKey() > maxDate.toKey()) return;
        int day = 1;
        while (!isInRange(Calendar.of(year, month, day)) && day < days) day++;
        shownYear = year;
        shownMonth = month;
        refresh();
        if (selectListener != null) selectListener.onCalendarSelect(selected, Calendar.of(year, month, day), false);
    }

    void onDayClick(Calendar calendar) {
        if (!isInRange(calendar)) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(calendar);
            return;
        }
        selected = calendar;
        refresh();
        if (selectListener != null) selectListener.onCalendarSelect(calendar, true);
    }

    private void refresh() {
        if (monthView != null) {
            monthView.requestLayout();
            monthView.invalidate();
        }
        if (weekView != null) {
            weekView.requestLayout();
            weekView.invalidate();
        }
    }

    private static int daysIn(int year, int month) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    int daysInShownMonth() {
        return daysIn(shownYear, shownMonth);
    }

    Calendar shownDay(int day) {
        return Calendar.of(shownYear, shownMonth, day);
    }

    /** Offset of the shown month's first day from the week start. */
    private int leadingDays() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(shownYear, shownMonth - 1, 1);
        return (calendar.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
    }

    int columnOf(int day) {
        return (leadingDays() + day - 1) % 7;
    }

    int rowOf(int day) {
        return (leadingDays() + day - 1) / 7;
    }
}
