/*
 * Holds one time slice as period, begin and end strings; the no-argument constructor leaves all
 * three null.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class TimeSlice implements Serializable {
    private String beginTime;
    private String endTime;
    private String period;

    public TimeSlice() {
    }

    /**
     * Arguments come in the order period, begin, end, which differs from the field declaration
     * order.
     */
    public TimeSlice(String period, String beginTime, String endTime) {
        this.period = period;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPeriod() {
        return period;
    }
}
