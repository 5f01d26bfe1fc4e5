/*
 * A strip of the last 30 days up to today, oldest first, optionally under the month of the
 * selected day (setNeedMouthView). Tapping a day selects it and reports its position and date to
 * the OnDayChangeListener; selectLastPosition selects today, setDatePosition the given day.
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageDateView extends LinearLayout {

    private static final int DAY_COUNT = 30;

    public interface OnDayChangeListener {
        void onDayChangeClick(int dayPosition, Date selectDate);
    }

    private final List<Date> dateList = new ArrayList<>();
    private final List<TextView> dayViews = new ArrayList<>();
    private final TextView monthView;
    private final HorizontalScrollView scrollView;
    private OnDayChangeListener listener;
    private int selected = -1;

    public MessageDateView(Context context) {
        this(context, null);
    }

    public MessageDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        monthView = new TextView(context);
        monthView.setGravity(Gravity.CENTER);
        monthView.setVisibility(GONE);
        addView(monthView);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        LinearLayout days = new LinearLayout(context);
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, -(DAY_COUNT - 1));
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        for (int i = 0; i < DAY_COUNT; i++) {
            final int position = i;
            Date date = day.getTime();
            dateList.add(date);
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            cell.setOnClickListener(v -> {
                select(position);
                if (listener != null) {
                    listener.onDayChangeClick(position, dateList.get(position));
                }
            });
            dayViews.add(cell);
            days.addView(cell, new LayoutParams(width, width));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        scrollView.addView(days);
        addView(scrollView);
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < dayViews.size(); i++) {
            dayViews.get(i).setSelected(i == position);
            dayViews.get(i).setTextColor(i == position ? 0xFF1C6CF2 : 0xFF1A1A1A);
        }
        monthView.setText(new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(dateList.get(position)));
        final TextView cell = dayViews.get(position);
        scrollView.post(() -> scrollView.smoothScrollTo(Math.max(0, cell.getLeft() - scrollView.getWidth() / 2), 0));
    }

    public void setNeedMouthView(boolean need) {
        monthView.setVisibility(need ? VISIBLE : GONE);
    }

    public void setDayChangeListener(OnDayChangeListener listener) {
        this.listener = listener;
    }

    public List<Date> getDateList() {
        return dateList;
    }

    public int selectLastPosition() {
        select(dateList.size() - 1);
        return selected;
    }

    /**
     * Selects the strip's day that holds date; a date outside the strip leaves it unchanged.
     */
    public void setDatePosition(Date date) {
        if (date == null) {
            return;
        }
        Calendar target = Calendar.getInstance();
        target.setTime(date);
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < dateList.size(); i++) {
            day.setTime(dateList.get(i));
            if (day.get(Calendar.YEAR) == target.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR)) {
                select(i);
                return;
            }
        }
    }
}
