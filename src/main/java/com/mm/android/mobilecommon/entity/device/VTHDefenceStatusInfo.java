/*
 * Read-only defence state of a room device, with no setters, filled only by deserialization. The
 * status is kept as a string, not parsed.
 */
package com.mm.android.mobilecommon.entity.device;

import java.io.Serializable;

public class VTHDefenceStatusInfo implements Serializable {
    private String deviceId;
    private boolean isAlarmEnable;
    private String roomId;
    /**
     * The getter keeps this spelling, getCurrentDeferenceStatus, and callers must use it as is.
     */
    private String currentDeferenceStatus;

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isAlarmEnable() {
        return isAlarmEnable;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getCurrentDeferenceStatus() {
        return currentDeferenceStatus;
    }
}
