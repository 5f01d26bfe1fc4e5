/*
 * Settings of one button: enable flag, type, siren linkage, a linked device and channel, and the
 * channels to record. Of the top-level fields, only recordChannels can be changed after creation.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;
import java.util.List;

public class ButtonElement implements Serializable {
    private boolean enable;
    private String type;
    private boolean sirenLinkage;
    private DeviceLinkAge deviceLinkAge;
    private List<Integer> recordChannels;
    private boolean recordEnable;

    public boolean getEnable() {
        return enable;
    }

    public String getType() {
        return type;
    }

    public boolean getSirenLinkage() {
        return sirenLinkage;
    }

    public DeviceLinkAge getDeviceLinkAge() {
        return deviceLinkAge;
    }

    public List<Integer> getRecordChannels() {
        return recordChannels;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list show through
     * getRecordChannels.
     */
    public void setRecordChannels(List<Integer> recordChannels) {
        this.recordChannels = recordChannels;
    }

    public boolean getRecordEnable() {
        return recordEnable;
    }

    /**
     * Serializable because the outer object holds one; Java serialization of a ButtonElement with
     * a non-null link would fail if this type were not serializable.
     */
    public static class DeviceLinkAge implements Serializable {
        private int channelId;
        private String deviceId;

        public int getChannelId() {
            return channelId;
        }

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}
