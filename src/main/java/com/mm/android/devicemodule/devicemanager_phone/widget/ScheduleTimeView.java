/*
 * One day's row of the schedule list (activity_schedule_time_list_new, schedule_view_mon..sun).
 * Its callers only inflate and bind it, so it is a plain vertical container.
 */
package com.mm.android.devicemodule.devicemanager_phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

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
}
