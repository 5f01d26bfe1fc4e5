/*
 * Read-only per-area arming detail: the area number, a state string, a delay time and a list of
 * abnormal zones with their reasons, which is null until filled.
 */
package com.mm.android.mobilecommon.entity.arc.mode;

import java.io.Serializable;
import java.util.List;

public class DetailElement implements Serializable {
    private String state;
    private int delayTime;
    private List<ZoneAbnormalElement> zoneAbnormal;
    private int area;

    public String getState() {
        return state;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public List<ZoneAbnormalElement> getZoneAbnormal() {
        return zoneAbnormal;
    }

    public int getArea() {
        return area;
    }
}
