/*
 * Read-only summary of one device id with three string lists, filled only by deserialization; any
 * of the lists can be null.
 */
package com.mm.android.mobilecommon.entity.device;

import java.io.Serializable;
import java.util.List;

public class DHDeviceLite implements Serializable {
    private String deviceId;
    /**
     * channelIds and channelIdList are separate fields, and nothing here keeps them in step.
     */
    private List<String> channelIds;
    private List<String> apIdList;
    private List<String> channelIdList;

    public String getDeviceId() {
        return deviceId;
    }

    public List<String> getChannelIds() {
        return channelIds;
    }

    public List<String> getApIdList() {
        return apIdList;
    }

    public List<String> getChannelIdList() {
        return channelIdList;
    }
}
