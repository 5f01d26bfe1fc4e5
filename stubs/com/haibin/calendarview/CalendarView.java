/*
 * Stands in for CalendarView (com.haibin.calendarview.CalendarView): a month grid that draws the
 * shown month's days in rows of seven (Sunday first), marks days that have schemes with a dot,
 * highlights the selected day and today, and greys out days outside the set range. Tapping a day
 * in range selects it (onCalendarSelect with isClick true; out of range, onCalendarOutOfRange).
 * Moving to another month reports onMonthChange and selects that month's first day in range
 * (today in the current month) with isClick false. Inside a CalendarLayout that is shrunk, only
 * the selected day's week is drawn.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the whole month in one plain View, with no month pages to swipe and no lunar text. The
 * library's CalendarView is a layout built from paged month and week views.
 */
public class CalendarView extends View {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Calendar today = new Calendar();
    private final Calendar minDate = new Calendar();
    private final Calendar maxDate = new Calendar();
    private final Map<String, Calendar> schemeDates = new HashMap<>();
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    private boolean weekMode;
    private int selectedThemeColor = Color.parseColor("#2590ff");
    private int selectedTextColor = Color.WHITE;
    private int curDayTextColor = Color.parseColor("#2590ff");
    private int curMonthTextColor = Color.BLACK;
    private int otherMonthTextColor = Color.LTGRAY;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        set(today, now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        set(minDate, 1971, 1, 1);
        set(maxDate, 2055, 12, 31);
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        selected = copy(today);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    private static void set(Calendar calendar, int year, int month, int day) {
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
    }

    private static Calendar copy(Calendar source) {
        Calendar calendar = new Calendar();
        set(calendar, source.getYear(), source.getMonth(), source.getDay());
        return calendar;
    }

    private static int key(int year, int month, int day) {
        return (year * 100 + month) * 100 + day;
    }

    private boolean isInRange(int year, int month, int day) {
        int value = key(year, month, day);
        return value >= minDate.hashCode() && value <= maxDate.hashCode();
    }

    private static int daysInMonth(int year, int month) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Column (0 = Sunday) of the month's first day. */
    private static int firstColumn(int year, int month) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        set(minDate, minYear, minYearMonth, minYearDay);
        set(maxDate, maxYear, maxYearMonth, maxYearDay);
        if (selected != null && !isInRange(selected.getYear(), selected.getMonth(), selected.getDay())) {
            Calendar clamped = copy(selected.hashCode() < minDate.hashCode() ? minDate : maxDate);
            selected = clamped;
            shownYear = clamped.getYear();
            shownMonth = clamped.getMonth();
        }
        invalidate();
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        schemeDates.clear();
        if (schemes != null) schemeDates.putAll(schemes);
        invalidate();
    }

    /**
     * selectedLunarTextColor is ignored because no lunar text is drawn here. The library applies
     * it to the selected day's lunar line.
     */
    public void setSelectedColor(int selectedThemeColor, int selectedTextColor, int selectedLunarTextColor) {
        this.selectedThemeColor = selectedThemeColor;
        this.selectedTextColor = selectedTextColor;
        invalidate();
    }

    /**
     * Both lunar colours are ignored. The library uses them for the lunar text of the current and
     * the other months.
     */
    public void setTextColor(int curDayTextColor, int curMonthTextColor, int otherMonthTextColor, int curMonthLunarTextColor, int otherMonthLunarTextColor) {
        this.curDayTextColor = curDayTextColor;
        this.curMonthTextColor = curMonthTextColor;
        this.otherMonthTextColor = otherMonthTextColor;
        invalidate();
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void scrollToPre() {
        scrollToPre(false);
    }

    /**
     * smoothScroll is ignored and the month changes at once. The library animates the move when
     * smoothScroll is true.
     */
    public void scrollToPre(boolean smoothScroll) {
        int year = shownMonth == 1 ? shownYear - 1 : shownYear;
        int month = shownMonth == 1 ? 12 : shownMonth - 1;
        showMonth(year, month);
    }

    public void scrollToNext() {
        scrollToNext(false);
    }

    /**
     * As with scrollToPre, smoothScroll is ignored and there is no animation.
     */
    public void scrollToNext(boolean smoothScroll) {
        int year = shownMonth == 12 ? shownYear + 1 : shownYear;
        int month = shownMonth == 12 ? 1 : shownMonth + 1;
        showMonth(year, month);
    }

    public void scrollToCurrent() {
        scrollToCalendar(today.getYear(), today.getMonth(), today.getDay());
    }

    public void scrollToCalendar(int year, int month, int day) {
        if (!isInRange(year, month, day)) return;
        boolean monthChanged = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        Calendar calendar = new Calendar();
        set(calendar, year, month, day);
        selected = calendar;
        invalidate();
        if (monthChanged && monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
        if (selectListener != null) selectListener.onCalendarSelect(calendar, false);
    }

    /** Shows the month if any of its days is in range, selecting its first day in range. */
    private void showMonth(int year, int month) {
        int days = daysInMonth(year, month);
        if (key(year, month, days) < minDate.hashCode() || key(year, month, 1) > maxDate.hashCode()) return;
        int day = year == today.getYear() && month == today.getMonth() ? today.getDay() : 1;
        while (!isInRange(year, month, day) && day < days) day++;
        shownYear = year;
        shownMonth = month;
        Calendar calendar = new Calendar();
        set(calendar, year, month, day);
        selected = calendar;
        invalidate();
        if (monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
        if (selectListener != null) selectListener.onCalendarSelect(calendar, false);
    }

    void setWeekMode(boolean weekMode) {
        this.weekMode = weekMode;
        requestLayout();
        invalidate();
    }

    private int rowOf(int day) {
        return (firstColumn(shownYear, shownMonth) + day - 1) / 7;
    }

    private int rowCount() {
        return weekMode ? 1 : rowOf(daysInMonth(shownYear, shownMonth)) + 1;
    }

    private int firstRow() {
        if (!weekMode || selected == null || selected.getYear() != shownYear || selected.getMonth() != shownMonth) return 0;
        return rowOf(selected.getDay());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rowHeight = (int) (48 * getResources().getDisplayMetrics().density);
        int height = resolveSize(rowHeight * rowCount(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int rows = rowCount();
        float cellWidth = getWidth() / 7f;
        float cellHeight = rows == 0 ? 0 : getHeight() / (float) rows;
        int first = firstColumn(shownYear, shownMonth);
        int days = daysInMonth(shownYear, shownMonth);
        int startRow = firstRow();
        for (int day = 1; day <= days; day++) {
            int index = first + day - 1;
            int row = index / 7 - startRow;
            if (row < 0 || row >= rows) continue;
            float cx = (index % 7) * cellWidth + cellWidth / 2;
            float cy = row * cellHeight + cellHeight / 2;
            boolean isSelected = selected != null && key(selected.getYear(), selected.getMonth(), selected.getDay()) == key(shownYear, shownMonth, day);
            boolean inRange = isInRange(shownYear, shownMonth, day);
            if (isSelected) {
                fillPaint.setColor(selectedThemeColor);
                canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) * 0.4f, fillPaint);
                textPaint.setColor(selectedTextColor);
            } else if (!inRange) {
                // Here otherMonthTextColor greys out days outside the range. The library uses it
                // for the neighbouring months' days shown in the grid, which this stub never
                // draws.
                textPaint.setColor(otherMonthTextColor);
            } else if (shownYear == today.getYear() && shownMonth == today.getMonth() && day == today.getDay()) {
                textPaint.setColor(curDayTextColor);
            } else {
                textPaint.setColor(curMonthTextColor);
            }
            canvas.drawText(String.valueOf(day), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            Calendar scheme = schemeDates.get(String.valueOf(key(shownYear, shownMonth, day)));
            if (scheme != null && !isSelected) {
                fillPaint.setColor(scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : selectedThemeColor);
                canvas.drawCircle(cx, cy + cellHeight * 0.3f, cellHeight * 0.05f, fillPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP) return super.onTouchEvent(event);
        int rows = rowCount();
        if (getWidth() == 0 || getHeight() == 0 || rows == 0) return true;
        int column = (int) (event.getX() / (getWidth() / 7f));
        int row = (int) (event.getY() / (getHeight() / (float) rows)) + firstRow();
        int day = row * 7 + column - firstColumn(shownYear, shownMonth) + 1;
        if (day < 1 || day > daysInMonth(shownYear, shownMonth)) return true;
        Calendar calendar = new Calendar();
        set(calendar, shownYear, shownMonth, day);
        if (!isInRange(shownYear, shownMonth, day)) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(calendar);
            return true;
        }
        selected = calendar;
        invalidate();
        performClick();
        if (selectListener != null) selectListener.onCalendarSelect(calendar, true);
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
