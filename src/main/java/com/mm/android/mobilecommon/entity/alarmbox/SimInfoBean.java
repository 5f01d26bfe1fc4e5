/*
 * Read-only SIM state as three strings: position, status and PIN status.
 */
package com.mm.android.mobilecommon.entity.alarmbox;

import java.io.Serializable;

public class SimInfoBean implements Serializable {
    private String positionStatus;
    private String status;
    private String pinStatus;

    public String getPositionStatus() {
        return positionStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getPinStatus() {
        return pinStatus;
    }
}
