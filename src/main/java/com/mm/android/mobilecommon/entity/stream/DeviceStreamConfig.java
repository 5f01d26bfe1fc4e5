/*
 * Holds one device's stream settings: its id, an enable flag carried as text rather than a
 * boolean, and a list of ChannelStreamConfig entries, all read through getters only.
 */
package com.mm.android.mobilecommon.entity.stream;

import java.io.Serializable;
import java.util.List;

public class DeviceStreamConfig implements Serializable {
    private String deviceId;
    private String enable;
    private List<ChannelStreamConfig> channels;

    public String getDeviceId() {
        return deviceId;
    }

    public String getEnable() {
        return enable;
    }

    public List<ChannelStreamConfig> getChannels() {
        return channels;
    }
}
