/*
 * Title bar of the alarm-box home screen (activity_device_alarm_box_arc_home2,
 * ct_device_bar_title). Its callers only inflate and bind it, so it is a plain container.
 */
package com.mm.android.devicemodule.devicemanager_phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AlarmBoxHomeTitle extends RelativeLayout {

    public AlarmBoxHomeTitle(Context context) {
        super(context);
    }

    public AlarmBoxHomeTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlarmBoxHomeTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
