/*
 * Stand-in for the open SDK's REST settings (com.open.opensdk.api.RestApiConfig): the platform host
 * and port, the account, the open-API address and app keys, and the client description the app
 * fills in before calling LCOpenSDK_RestApiParameter.setConfig.
 */
package com.open.opensdk.api;

public class RestApiConfig {
    private String project;
    private String clientType;
    private String clientVersion;
    private String appID;
    private String clientOS;
    private String clientOV;
    private String clientUaInfo;
    private String dolynkToken;
    private String authorization;
    private String terminalCompanyId;
    private String authUserName;
    private String authPwdMd5;
    private int isHTTPS;
    private String host;
    private int port;
    private String lcopen_type;
    private String lcopen_mac;
    private String lcopen_prefix;
    private String lcopen_host;
    private int lcopen_port;
    private String lcopen_os_version;
    private String lcopen_appId;
    private String lcopen_appSecret;
    private int lcopen_isDisableCA;

    public void setProject(String project) {
        this.project = project;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public void setClientOS(String clientOS) {
        this.clientOS = clientOS;
    }

    public void setClientOV(String clientOV) {
        this.clientOV = clientOV;
    }

    public void setClientUaInfo(String clientUaInfo) {
        this.clientUaInfo = clientUaInfo;
    }

    public void setDolynkToken(String dolynkToken) {
        this.dolynkToken = dolynkToken;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setTerminalCompanyId(String terminalCompanyId) {
        this.terminalCompanyId = terminalCompanyId;
    }

    public String getAuthUserName() {
        return authUserName;
    }

    public void setAuthUserName(String authUserName) {
        this.authUserName = authUserName;
    }

    public String getAuthPwdMd5() {
        return authPwdMd5;
    }

    public void setAuthPwdMd5(String authPwdMd5) {
        this.authPwdMd5 = authPwdMd5;
    }

    public void setIsHTTPS(int isHTTPS) {
        this.isHTTPS = isHTTPS;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setLcopen_type(String lcopen_type) {
        this.lcopen_type = lcopen_type;
    }

    public void setLcopen_mac(String lcopen_mac) {
        this.lcopen_mac = lcopen_mac;
    }

    public void setLcopen_prefix(String lcopen_prefix) {
        this.lcopen_prefix = lcopen_prefix;
    }

    public String getLcopen_host() {
        return lcopen_host;
    }

    public void setLcopen_host(String lcopen_host) {
        this.lcopen_host = lcopen_host;
    }

    public void setLcopen_port(int lcopen_port) {
        this.lcopen_port = lcopen_port;
    }

    public void setLcopen_os_version(String lcopen_os_version) {
        this.lcopen_os_version = lcopen_os_version;
    }

    public void setLcopen_appId(String lcopen_appId) {
        this.lcopen_appId = lcopen_appId;
    }

    public void setLcopen_appSecret(String lcopen_appSecret) {
        this.lcopen_appSecret = lcopen_appSecret;
    }

    public void setLcopen_isDisableCA(int lcopen_isDisableCA) {
        this.lcopen_isDisableCA = lcopen_isDisableCA;
    }
}
