/*
 * Groups a list of time slices with a period and a begin and end time string.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;
import java.util.List;

public class TimeSectionWithoutChannelIdInfo implements Serializable {
    /**
     * Only the rules list has a setter; it is stored by reference.
     */
    private List<TimeSlice> rules;
    private String period;
    private String beginTime;
    private String endTime;

    public List<TimeSlice> getRules() {
        return rules;
    }

    public void setRules(List<TimeSlice> rules) {
        this.rules = rules;
    }

    public String getPeriod() {
        return period;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
