/*
 * Holds one server endpoint as a type label, an IP string and an int port, each with a plain
 * getter and setter.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class ServerInfo implements Serializable {
    private String type;
    private String ip;
    /**
     * No range check on the port, so zero or negative values are stored as given.
     */
    private int port;

    public String getType() {
        return type;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setType(String type) {
        this.type = type;
    }
}
