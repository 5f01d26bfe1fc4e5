/*
 * Read-only access-unit entry with no setters, filled only by deserialization; doorList may be
 * null, and serviceStatus is 0 when absent.
 */
package com.mm.android.mobilecommon.entity.cloud;

import java.io.Serializable;
import java.util.List;

public class VtoDeviceEntity implements Serializable {
    private String deviceName;
    private List<String> doorList;
    private boolean isOnline;
    private int serviceStatus;
    private String deviceId;

    public String getDeviceName() {
        return deviceName;
    }

    public List<String> getDoorList() {
        return doorList;
    }

    /**
     * The getter keeps the field's own is-prefix name, isOnline(), rather than isIsOnline.
     */
    public boolean isOnline() {
        return isOnline;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
