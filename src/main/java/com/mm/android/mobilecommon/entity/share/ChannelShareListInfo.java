/*
 * Describes the sharing of one device channel: device id, channel id and name, a permission string
 * and a share time, each readable and writable.
 */
package com.mm.android.mobilecommon.entity.share;

import java.io.Serializable;

public class ChannelShareListInfo implements Serializable {
    private String deviceId;
    private String permission;
    private String channelId;
    private String channelName;
    /**
     * Kept as a String with no parsing, and set only through setShareTime.
     */
    private String shareTime;

    public ChannelShareListInfo() {
    }

    /**
     * The parameter order differs from the field order and all four are Strings, so swapped
     * arguments compile without error; shareTime is not set here and stays null.
     */
    public ChannelShareListInfo(String channelId, String channelName, String permission, String deviceId) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.permission = permission;
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getShareTime() {
        return shareTime;
    }

    public void setShareTime(String shareTime) {
        this.shareTime = shareTime;
    }
}
