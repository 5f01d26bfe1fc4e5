/*
 * Stand-in for the player SDK's extra data of a cloud recording
 * (com.android.dhsdk.play.camera.inner): device serial, channel, record id, region and the path of
 * the recording's playlist.
 */
package com.android.dhsdk.play.camera.inner;

public class M3uExtInfo {
    private String deviceSN;
    private int channelId;
    private String recordId;
    private int recordType;
    private String region;
    private String recordPath;

    public String getDeviceSN() {
        return deviceSN;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }
}
