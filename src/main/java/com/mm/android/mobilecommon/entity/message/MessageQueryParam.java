/*
 * Serializable message query filter by device id, IP, uid and channel number, all strings with
 * getters and setters.
 */
package com.mm.android.mobilecommon.entity.message;

import java.io.Serializable;

public class MessageQueryParam implements Serializable {
    private String deviceUid;
    /**
     * channelNum is a String, so a caller holding a number must convert it first.
     */
    private String channelNum;
    private String deviceId;
    private String deviceIp;

    /**
     * A query for no particular device; the fields are set through the setters.
     */
    public MessageQueryParam() {
    }

    /**
     * The arguments come in the order deviceId, deviceIp, deviceUid, channelNum, which differs
     * from the field order; all four are strings, so swapped arguments still compile.
     */
    public MessageQueryParam(String deviceId, String deviceIp, String deviceUid, String channelNum) {
        this.deviceId = deviceId;
        this.deviceIp = deviceIp;
        this.deviceUid = deviceUid;
        this.channelNum = channelNum;
    }

    public String getDeviceUid() {
        return deviceUid;
    }

    public void setDeviceUid(String deviceUid) {
        this.deviceUid = deviceUid;
    }

    public String getChannelNum() {
        return channelNum;
    }

    public void setChannelNum(String channelNum) {
        this.channelNum = channelNum;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }
}
