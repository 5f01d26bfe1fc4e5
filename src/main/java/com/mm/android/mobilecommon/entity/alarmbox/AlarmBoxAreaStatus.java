/*
 * Read-only status of one area: an int area number and a list of zones, each zone holding a status
 * string.
 */
package com.mm.android.mobilecommon.entity.alarmbox;

import java.io.Serializable;
import java.util.List;

public class AlarmBoxAreaStatus implements Serializable {
    private int area;
    private List<Zone> zones;

    public int getArea() {
        return area;
    }

    public List<Zone> getZones() {
        return zones;
    }

    /**
     * Zone status is only readable; nothing here assigns it.
     */
    public static class Zone implements Serializable {
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
