/*
 * An immutable request pair of a device id and a channel id, both fixed at construction; neither
 * is checked for null or empty.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class QueryRecordTypeParam implements Serializable {
    private String deviceId;
    private String channelId;

    public QueryRecordTypeParam(String deviceId, String channelId) {
        this.deviceId = deviceId;
        this.channelId = channelId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getChannelId() {
        return channelId;
    }
}
