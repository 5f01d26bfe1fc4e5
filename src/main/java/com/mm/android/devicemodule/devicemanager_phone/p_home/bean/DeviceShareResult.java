/*
 * One device in the reply to a batch share: its serial, name, catalog, online state, hardware id,
 * source, model, the permissions granted and, for a device that could not be shared, the server's
 * fail code (0 when it was shared).
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home.bean;

import java.io.Serializable;

public class DeviceShareResult implements Serializable {

    private String deviceSN;
    private String deviceName;
    private String deviceCatalog;
    private String online;
    private String hwid;
    private String sourceType;
    private String deviceModel;
    private String permission;
    private int failCode;

    public String getDeviceSN() {
        return deviceSN;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceCatalog() {
        return deviceCatalog;
    }

    public void setDeviceCatalog(String deviceCatalog) {
        this.deviceCatalog = deviceCatalog;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getHwid() {
        return hwid;
    }

    public void setHwid(String hwid) {
        this.hwid = hwid;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public int getFailCode() {
        return failCode;
    }

    /** The server sends the code as text; text that is not a number counts as a failure (1). */
    public void setFailCode(String failCode) {
        try {
            this.failCode = Integer.parseInt(failCode);
        } catch (NumberFormatException e) {
            this.failCode = 1;
        }
    }
}
