/*
 * How a direct talk logs in to the device: the device kind, serial or address, port, login mode,
 * TCP relay and the P2P server kind.
 */
package com.mm.android.playmodule.talker;

public class LoginExtInfo {
    private int deviceType;
    private String deviceSN;
    private String IP;
    private int port;
    private int loginType;
    private String isTcpRelay;
    private int p2pServerType;

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setIsTcpRelay(String isTcpRelay) {
        this.isTcpRelay = isTcpRelay;
    }

    public void setP2pServerType(int p2pServerType) {
        this.p2pServerType = p2pServerType;
    }
}
