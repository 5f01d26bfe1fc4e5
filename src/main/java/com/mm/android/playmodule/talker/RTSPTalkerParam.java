/*
 * The parameters of a talk opened through the cloud over RTSP: the device account, the stream key
 * (psk) and its encryption, and the RTSP details.
 */
package com.mm.android.playmodule.talker;

/**
 * Same fields as DHHttpTalkerParam except handleKey, isAuth and sharedLinkMode; it is setter-only,
 * so unset fields keep their Java defaults.
 */
public class RTSPTalkerParam {
    private String userName;
    private String pwd;
    /**
     * The stream key; encrypt and encryptType go with it.
     */
    private String psk;
    private boolean encrypt;
    private int encryptType;
    private String operatorName;
    private int connTimeout;
    private String requestId;
    private boolean tls;
    private String cfgFilePath;
    private boolean bWriteData;
    /**
     * Carries the device serial, channel, stream and talk kind; fillUserInfo on it can also set
     * the device user.
     */
    private RTSPExtInfo rtspExtInfo;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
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

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setConnTimeout(int connTimeout) {
        this.connTimeout = connTimeout;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setTls(boolean tls) {
        this.tls = tls;
    }

    public void setCfgFilePath(String cfgFilePath) {
        this.cfgFilePath = cfgFilePath;
    }

    public void setbWriteData(boolean bWriteData) {
        this.bWriteData = bWriteData;
    }

    public void setRtspExtInfo(RTSPExtInfo rtspExtInfo) {
        this.rtspExtInfo = rtspExtInfo;
    }
}
