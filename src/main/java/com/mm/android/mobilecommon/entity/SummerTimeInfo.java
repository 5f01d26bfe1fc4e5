/*
 * Stores daylight-saving settings as seven strings with a plain getter and setter for each. No
 * field is parsed or checked, so begin and end times are not compared and formats are not
 * enforced. A caller that reads the settings back gets exactly the strings it set, or null for
 * fields never assigned.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class SummerTimeInfo implements Serializable {
    /**
     * Begin and end here form one pair, and beginWeekSumTime and endWeekSumTime form a second;
     * this class does not choose between them.
     */
    private String beginSumTime;
    private String endSumTime;
    /**
     * Held as a String even though it names an index; callers must parse it themselves.
     */
    private String areaIndex;
    private String timeZone;
    /**
     * The mode string is stored with no link to either time pair, so nothing here keeps it
     * consistent with which pair is filled.
     */
    private String mode;
    private String beginWeekSumTime;
    private String endWeekSumTime;

    public String getBeginSumTime() {
        return beginSumTime;
    }

    public void setBeginSumTime(String beginSumTime) {
        this.beginSumTime = beginSumTime;
    }

    public String getEndSumTime() {
        return endSumTime;
    }

    public void setEndSumTime(String endSumTime) {
        this.endSumTime = endSumTime;
    }

    public String getAreaIndex() {
        return areaIndex;
    }

    public void setAreaIndex(String areaIndex) {
        this.areaIndex = areaIndex;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getBeginWeekSumTime() {
        return beginWeekSumTime;
    }

    public void setBeginWeekSumTime(String beginWeekSumTime) {
        this.beginWeekSumTime = beginWeekSumTime;
    }

    public String getEndWeekSumTime() {
        return endWeekSumTime;
    }

    public void setEndWeekSumTime(String endWeekSumTime) {
        this.endWeekSumTime = endWeekSumTime;
    }
}
