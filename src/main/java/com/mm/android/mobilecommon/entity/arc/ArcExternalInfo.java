/*
 * Holds two device-linkage slots, each made of a channel number, a device ID string and an open
 * flag, and exposes them only through getters.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

public class ArcExternalInfo implements Serializable {
    /**
     * With no constructor or setter, every field keeps its default (false, 0 or null) unless Java
     * deserialization or reflection fills it.
     */
    private boolean channelIdOpen1;
    private int deviceLinkageChannelId1;
    private String deviceLinkageDeviceID1;
    private int deviceLinkageChannelId2;
    private String deviceLinkageDeviceID2;
    private boolean channelIdOpen2;

    public boolean getChannelIdOpen1() {
        return channelIdOpen1;
    }

    public int getDeviceLinkageChannelId1() {
        return deviceLinkageChannelId1;
    }

    public String getDeviceLinkageDeviceID1() {
        return deviceLinkageDeviceID1;
    }

    public int getDeviceLinkageChannelId2() {
        return deviceLinkageChannelId2;
    }

    public String getDeviceLinkageDeviceID2() {
        return deviceLinkageDeviceID2;
    }

    public boolean getChannelIdOpen2() {
        return channelIdOpen2;
    }
}
