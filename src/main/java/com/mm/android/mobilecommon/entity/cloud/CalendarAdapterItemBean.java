/*
 * A serializable holder for a single Calendar, with a getter and no setter.
 */
package com.mm.android.mobilecommon.entity.cloud;

import java.io.Serializable;
import java.util.Calendar;

public class CalendarAdapterItemBean implements Serializable {
    private Calendar calendar;

    public Calendar getCalendar() {
        return calendar;
    }
}
