/*
 * Stand-in for the player SDK's extra data of an HTTP camera (com.android.dhsdk.play.camera.inner):
 * the device serial, the stream and transport choices, the key salt, the record file and time range
 * for playback, the stream description JSON and the open-platform user.
 */
package com.android.dhsdk.play.camera.inner;

import com.android.dhsdk.play.common.OpenUserInfo;

public class HttpExtInfo {
    private String deviceSN;
    private int channelId;
    private int streamType;
    private boolean isForceMts;
    private String salt;
    private boolean opt;
    private boolean useRep;
    private boolean assistStream;
    private int apiTimeout;
    private int p2pServerType;
    private String fileId;
    private int beginTime;
    private int endTime;
    private String streamInfoJson;
    private OpenUserInfo openUserInfo;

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

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public void setIsForceMts(boolean isForceMts) {
        this.isForceMts = isForceMts;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public void setOpt(boolean opt) {
        this.opt = opt;
    }

    public void setUseRep(boolean useRep) {
        this.useRep = useRep;
    }

    public void setAssistStream(boolean assistStream) {
        this.assistStream = assistStream;
    }

    public void setApiTimeout(int apiTimeout) {
        this.apiTimeout = apiTimeout;
    }

    public void setP2pServerType(int p2pServerType) {
        this.p2pServerType = p2pServerType;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public int getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setStreamInfoJson(String streamInfoJson) {
        this.streamInfoJson = streamInfoJson;
    }

    public void setOpenUserInfo(OpenUserInfo openUserInfo) {
        this.openUserInfo = openUserInfo;
    }
}
