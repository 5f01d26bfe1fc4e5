/*
 * Keeps a device MAC with ip, szGateway, szSubmask and oldIp, all as strings and read-only. No
 * format is checked, so callers must accept any string, including null.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class DeviceNvrInfoCommon implements Serializable {
    private String deviceMac;
    private String ip;
    private String szGateway;
    private String szSubmask;
    private String oldIp;

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getIp() {
        return ip;
    }

    public String getSzGateway() {
        return szGateway;
    }

    public String getSzSubmask() {
        return szSubmask;
    }

    public String getOldIp() {
        return oldIp;
    }
}
