/*
 * Carries the parameters of a stream-config request for one device: its id, a channel id, the
 * channel list packed into a single string, and an enable flag kept as text.
 */
package com.mm.android.mobilecommon.entity.stream;

import java.io.Serializable;

public class DeviceStreamConfigReq implements Serializable {
    private String deviceId;
    /**
     * Held as one string rather than a list, unlike the channels of DeviceStreamConfig, so its
     * format is whatever the caller puts in.
     */
    private String channelArray;
    private String channelId;
    private String enable;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getChannelArray() {
        return channelArray;
    }

    public void setChannelArray(String channelArray) {
        this.channelArray = channelArray;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }
}
