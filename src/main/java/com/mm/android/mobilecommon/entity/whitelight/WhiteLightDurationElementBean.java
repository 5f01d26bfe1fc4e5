/*
 * Holds the duration and reDuration strings alongside an integer list durationRange and a string
 * list durationModes. Setters store the list references as given and getters return them
 * unchanged, so changes to a returned list show up in the bean.
 */
package com.mm.android.mobilecommon.entity.whitelight;

import java.io.Serializable;
import java.util.List;

public class WhiteLightDurationElementBean implements Serializable {
    /**
     * No check is made on the count or order of these values.
     */
    private List<Integer> durationRange;
    private String duration;
    private String reDuration;
    private List<String> durationModes;

    public List<Integer> getDurationRange() {
        return durationRange;
    }

    public void setDurationRange(List<Integer> durationRange) {
        this.durationRange = durationRange;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getReDuration() {
        return reDuration;
    }

    public void setReDuration(String reDuration) {
        this.reDuration = reDuration;
    }

    public List<String> getDurationModes() {
        return durationModes;
    }

    public void setDurationModes(List<String> durationModes) {
        this.durationModes = durationModes;
    }
}
