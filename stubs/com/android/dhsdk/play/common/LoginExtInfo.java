/*
 * Stand-in for the player SDK's login data of a direct-connected camera
 * (com.android.dhsdk.play.common): device kind and serial, login type, address and port, relay and
 * DDNS choices and the open-platform user.
 */
package com.android.dhsdk.play.common;

public class LoginExtInfo {
    private int deviceType;
    private String deviceSN;
    private int loginType;
    private String ip;
    private int port;
    private String isTcpRelay;
    private boolean ddns;
    private int p2pServerType;
    private OpenUserInfo openUserInfo;

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceSN() {
        return deviceSN;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getIP() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public void setIP(String ip) {
        this.ip = ip;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setIsTcpRelay(String isTcpRelay) {
        this.isTcpRelay = isTcpRelay;
    }

    public void setDDNS(boolean ddns) {
        this.ddns = ddns;
    }

    public void setP2pServerType(int p2pServerType) {
        this.p2pServerType = p2pServerType;
    }

    public void setOpenUserInfo(OpenUserInfo openUserInfo) {
        this.openUserInfo = openUserInfo;
    }
}
