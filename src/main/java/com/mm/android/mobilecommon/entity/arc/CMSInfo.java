/*
 * Mutable holder for a connection setting: an enable flag, an address, a port and a device ID. The
 * setters store values unchecked, so the port is not limited to a valid port range.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

public class CMSInfo implements Serializable {
    private boolean enable;
    private String address;
    private int port;
    private String deviceID;

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }
}
