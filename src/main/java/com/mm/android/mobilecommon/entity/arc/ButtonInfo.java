/*
 * Read-only snapshot of a button's linkage: whether its channel is open, the linked device ID and
 * channel, and a type string; the values start as false, 0, null and null.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

public class ButtonInfo implements Serializable {
    private boolean channelIdOpen;
    private int deviceLinkageChannelId;
    private String deviceLinkageDeviceID;
    private String type;

    public boolean getChannelIdOpen() {
        return channelIdOpen;
    }

    public int getDeviceLinkageChannelId() {
        return deviceLinkageChannelId;
    }

    public String getDeviceLinkageDeviceID() {
        return deviceLinkageDeviceID;
    }

    public String getType() {
        return type;
    }
}
