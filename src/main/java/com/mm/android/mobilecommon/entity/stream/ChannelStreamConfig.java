/*
 * Holds a channel id and an enable value, both Strings filled only by deserialization or
 * reflection.
 */
package com.mm.android.mobilecommon.entity.stream;

import java.io.Serializable;

public class ChannelStreamConfig implements Serializable {
    private String channelId;
    private String enable;

    public String getChannelId() {
        return channelId;
    }

    public String getEnable() {
        return enable;
    }
}
