/*
 * Read-only record of one door opening, with a device name and a long openTime, filled only by
 * deserialization.
 */
package com.mm.android.mobilecommon.entity.cloud;

import java.io.Serializable;

public class VtoDoorRecord implements Serializable {
    private String deviceName;
    /**
     * Stored as a raw long with no conversion here.
     */
    private long openTime;

    public String getDeviceName() {
        return deviceName;
    }

    public long getOpenTime() {
        return openTime;
    }
}
