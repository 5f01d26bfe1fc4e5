/*
 * The parameters of a talk opened through the cloud over HTTP: the device account, the stream key
 * (psk) and its encryption, the link handle and sharing mode, and the HTTP details.
 */
package com.mm.android.playmodule.talker;

/**
 * A setter-only holder: any field left unset keeps its Java default (null, 0 or false).
 */
public class DHHttpTalkerParam {
    private String userName;
    private String pwd;
    /**
     * The stream key; encrypt and encryptType below go with it.
     */
    private String psk;
    private boolean encrypt;
    private int encryptType;
    private String operatorName;
    private int connTimeout;
    private String requestId;
    private boolean tls;
    private String cfgFilePath;
    /**
     * The setter is named setbWriteData, matching the field's lower-case b.
     */
    private boolean bWriteData;
    /**
     * handleKey, isAuth and sharedLinkMode are the fields this class has and RTSPTalkerParam
     * lacks; isAuth is an int, not a boolean.
     */
    private String handleKey;
    private int isAuth;
    private int sharedLinkMode;
    /**
     * Uses the same RTSPExtInfo type that RTSPTalkerParam stores as rtspExtInfo, so the device
     * serial, channel and stream details are filled the same way for both.
     */
    private RTSPExtInfo httpExtInfo;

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

    public void setHandleKey(String handleKey) {
        this.handleKey = handleKey;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public void setSharedLinkMode(int sharedLinkMode) {
        this.sharedLinkMode = sharedLinkMode;
    }

    public void setHttpExtInfo(RTSPExtInfo httpExtInfo) {
        this.httpExtInfo = httpExtInfo;
    }
}
