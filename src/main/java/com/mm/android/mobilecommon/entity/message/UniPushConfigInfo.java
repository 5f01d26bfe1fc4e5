/*
 * Serializable settings record holding a receive time list, an int status, a language, a time
 * format, a sound and an int timezone offset, each with a getter and a setter that store the value
 * unchanged.
 */
package com.mm.android.mobilecommon.entity.message;

import java.io.Serializable;
import java.util.List;

public class UniPushConfigInfo implements Serializable {
    /**
     * receiveTime is kept by reference, so later changes to the list passed in show through
     * getReceiveTime; it is null until set.
     */
    private List<String> receiveTime;
    private int status;
    private String language;
    private String timeFormat;
    private String sound;
    /**
     * timezoneOffset defaults to 0, and no unit conversion is applied here.
     */
    private int timezoneOffset;

    public List<String> getReceiveTime() {
        return receiveTime;
    }

    public int getStatus() {
        return status;
    }

    public void setReceiveTime(List<String> receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLanguage() {
        return language;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public String getSound() {
        return sound;
    }

    public int getTimezoneOffset() {
        return timezoneOffset;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setTimezoneOffset(int timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }
}
