/*
 * What the talk SDK needs to open a talk through the cloud (RTSP/HTTP): the device serial,
 * channel, stream, device kind and talk kind, and, for open-platform login, the device user. The
 * talker carries it into the JSON the SDK reads.
 */
package com.mm.android.playmodule.talker;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

public class RTSPExtInfo {
    private String deviceSN;
    private int channelId;
    private int streamType;
    private int subtype;
    private String deviceType;
    private String talkType;
    private boolean forceMts;
    private boolean opt;
    private boolean assistStream;
    private boolean useRep;
    private int apiTimeout;
    private String userName;

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setTalkType(String talkType) {
        this.talkType = talkType;
    }

    public void setForceMts(boolean forceMts) {
        this.forceMts = forceMts;
    }

    public void setOpt(boolean opt) {
        this.opt = opt;
    }

    public void setAssistStream(boolean assistStream) {
        this.assistStream = assistStream;
    }

    public void setUseRep(boolean useRep) {
        this.useRep = useRep;
    }

    public void setApiTimeout(int apiTimeout) {
        this.apiTimeout = apiTimeout;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Open-platform login: the talk logs in as the device's user.
     */
    public void fillUserInfo(DeviceEntity deviceEntity) {
        this.userName = deviceEntity.getUserName();
    }
}
