/*
 * Bundles the settings of one dynamic DNS registration for a device id, with a plain getter and
 * setter per field. Every value is stored exactly as given, with no range, format or null checks.
 */
package com.mm.android.mobilecommon.entity.db.ddns;

import java.io.Serializable;

public class DDNSConfig implements Serializable {
    private String domain;
    private String deviceId;
    private String alias;
    private int keepTime;
    /**
     * Kept as an int rather than a boolean, so any number is stored; nothing here maps it to on or
     * off.
     */
    private int enable;
    private String username;
    /**
     * Serialized together with the rest of the config like every other field.
     */
    private String password;
    private String address;
    private String type;
    /**
     * Not checked against the 0 to 65535 port range; any int is accepted.
     */
    private int port;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getKeepTime() {
        return keepTime;
    }

    public void setKeepTime(int keepTime) {
        this.keepTime = keepTime;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
