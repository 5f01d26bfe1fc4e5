/*
 * Mutable pair that names a linked device by its ID string and a channel number; the setters are
 * unchecked and the defaults are null and 0.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

public class DeviceLinkage implements Serializable {
    private String deviceId;
    private int channelId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
}
