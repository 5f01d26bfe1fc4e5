/*
 * One day's row of the schedule list (activity_schedule_time_list_new, schedule_view_mon..sun):
 * setScheduleMap shows the day's ranges (begin minute to end minute) as "HH:mm - HH:mm" lines in
 * begin order.
 */
package com.mm.android.devicemodule.devicemanager_phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class ScheduleTimeView extends LinearLayout {

    public ScheduleTimeView(Context context) {
        this(context, null);
    }

    public ScheduleTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScheduleTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setScheduleMap(Map<Integer, Integer> scheduleMap) {
        removeAllViews();
        for (Map.Entry<Integer, Integer> entry : new TreeMap<>(scheduleMap).entrySet()) {
            TextView line = new TextView(getContext());
            line.setText(String.format(Locale.US, "%02d:%02d - %02d:%02d", entry.getKey() / 60,
                    entry.getKey() % 60, entry.getValue() / 60, entry.getValue() % 60));
            addView(line);
        }
    }
}
