package com.mm.android.mobilecommon.entity.velderix;

import java.io.Serializable;

public class VeldeRixDurationBean implements Serializable {
    /** The event type the duration is for. */
    private String type;
    /** "auto" or a time such as "30s". */
    private String duration;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
