/*
 * Holds a playback span in two forms: start and end as longs, and startTime and endTime as
 * strings. Each form is set separately, so nothing keeps them in step, and startTime has a setter
 * but no getter.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class MessagePlaybackProgress implements Serializable {
    private long start;
    private long end;
    private String startTime;
    private String endTime;

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
