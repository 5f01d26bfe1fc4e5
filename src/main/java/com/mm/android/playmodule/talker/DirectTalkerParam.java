/*
 * The parameters of a talk with a device the app logs in to directly: the account, audio format
 * (rate, depth, encoding, packing), channel or device talk, and the login details.
 */
package com.mm.android.playmodule.talker;

/**
 * A setter-only holder: the audio format ints, channelId and loginHandle stay 0, and loginExtInfo
 * stays null, until set.
 */
public class DirectTalkerParam {
    private String userName;
    private String pwd;
    private int sampleRate;
    private int sampleDepth;
    private int encodeType;
    private int packType;
    /**
     * Chooses between a talk on one channel, identified by channelId, and a talk with the whole
     * device.
     */
    private boolean talkWithChannel;
    /**
     * A flag kept next to the four audio fields; nothing here links it to them.
     */
    private boolean autoDecideParam;
    private int channelId;
    /**
     * A long, unlike the other handles here, and stored as given.
     */
    private long loginHandle;
    /**
     * The LoginExtInfo object holds the device kind, serial, address and port used for the login.
     */
    private LoginExtInfo loginExtInfo;
    private String requestId;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setSampleDepth(int sampleDepth) {
        this.sampleDepth = sampleDepth;
    }

    public void setEncodeType(int encodeType) {
        this.encodeType = encodeType;
    }

    public void setPackType(int packType) {
        this.packType = packType;
    }

    public void setTalkWithChannel(boolean talkWithChannel) {
        this.talkWithChannel = talkWithChannel;
    }

    public void setAutoDecideParam(boolean autoDecideParam) {
        this.autoDecideParam = autoDecideParam;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setLoginHandle(long loginHandle) {
        this.loginHandle = loginHandle;
    }

    public void setLoginExtInfo(LoginExtInfo loginExtInfo) {
        this.loginExtInfo = loginExtInfo;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
