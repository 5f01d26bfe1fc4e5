/*
 * A mutable ip and port pair; port is an int, so it reads 0 until set, and no check keeps it
 * within 0 to 65535.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class P2pServerInfo implements Serializable {
    private String ip;
    private int port;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
