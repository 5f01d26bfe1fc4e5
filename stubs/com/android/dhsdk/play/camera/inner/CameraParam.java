/*
 * Stand-in for the player SDK's camera parameters (com.android.dhsdk.play.camera.inner): what every
 * camera kind of the SDK is opened with (account, key, channel, stream, request and transport
 * choices), and, for the playback kinds, the time range and the record files to play. The concrete
 * parameter classes add how their camera is reached.
 */
package com.android.dhsdk.play.camera.inner;

import com.android.dhsdk.play.common.RecordFileInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class CameraParam {
    private String userName;
    private String pwd;
    private String psk;
    private boolean encrypt;
    private int encryptType;
    private int channelId;
    private int streamType;
    private String requestId;
    private String handleKey;
    private int isAuth;
    private boolean tls;
    private int sharedLinkMode;
    private int connTimeout;
    private int transportProtocol;
    private boolean forceMts;
    private int speed;

    private int needBeginTime;
    private int offsetTime;
    private int startTime;
    private int endTime;
    private int recordType;
    public boolean isPlayBackByTime;
    private boolean crossFileMode;
    public List<RecordFileInfo> recordFileList = new ArrayList<>();

    /** The serial number of the device the camera belongs to, as its connection data names it. */
    public abstract String getDeviceSN();

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getPsk() {
        return psk;
    }

    public void setPsk(String psk) {
        this.psk = psk;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public void setEncryptType(int encryptType) {
        this.encryptType = encryptType;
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

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setHandleKey(String handleKey) {
        this.handleKey = handleKey;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public void setTls(boolean tls) {
        this.tls = tls;
    }

    public void setSharedLinkMode(int sharedLinkMode) {
        this.sharedLinkMode = sharedLinkMode;
    }

    public void setConnTimeout(int connTimeout) {
        this.connTimeout = connTimeout;
    }

    public int getTransportProtocol() {
        return transportProtocol;
    }

    public void setTransportProtocol(int transportProtocol) {
        this.transportProtocol = transportProtocol;
    }

    public void setForceMts(boolean forceMts) {
        this.forceMts = forceMts;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setNeedBeginTime(int needBeginTime) {
        this.needBeginTime = needBeginTime;
    }

    public void setOffsetTime(int offsetTime) {
        this.offsetTime = offsetTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public boolean isPlayBackByTime() {
        return isPlayBackByTime;
    }

    public void setPlayBackByTime(boolean playBackByTime) {
        this.isPlayBackByTime = playBackByTime;
    }

    public void setCrossFileMode(boolean crossFileMode) {
        this.crossFileMode = crossFileMode;
    }

    public void addRecordFile(RecordFileInfo recordFile) {
        recordFileList.add(recordFile);
    }

    public void addRecordFile(List<RecordFileInfo> recordFiles) {
        recordFileList.addAll(recordFiles);
    }

    public void addRecordFile(int index, List<RecordFileInfo> recordFiles) {
        recordFileList.addAll(index, recordFiles);
    }
}
