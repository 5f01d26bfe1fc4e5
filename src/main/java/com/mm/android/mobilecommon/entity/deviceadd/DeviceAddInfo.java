/*
 * Serializable result of a device-add lookup: model and image data, abilities, the configuration
 * and Wi-Fi transfer modes, binding and existence state, RTSP port and hardware id. Most fields
 * are read-only, so their values come from deserialization. Only status, deviceModel, bindStatus
 * and bindAcount can be changed afterwards through setters.
 */
package com.mm.android.mobilecommon.entity.deviceadd;

import java.io.Serializable;

public class DeviceAddInfo implements Serializable {
    private String deviceModelImageJson;
    private String ability;
    private String configMode;
    private String wifiTransferMode;
    private String status;
    private boolean isDeviceInServer;
    private boolean isP2PDev;
    private boolean isDeviceNotExist;
    private String deviceModel;
    private String deviceCodeModel;
    private String modelName;
    private String catalog;
    private String bindStatus;
    private String bindAcount;
    private String deviceCodeModelBase;
    private String rtspPort;
    private String hwid;
    private boolean isDeviceRegistered;
    private boolean isSupportLocalAdd;
    /**
     * deviceExist is a String kept apart from the boolean isDeviceNotExist; each is read on its
     * own, and nothing here keeps the two in step.
     */
    private String deviceExist;
    private String accessType;

    public String getDeviceModelImageJson() {
        return deviceModelImageJson;
    }

    public String getAbility() {
        return ability;
    }

    public String getConfigMode() {
        return configMode;
    }

    public String getWifiTransferMode() {
        return wifiTransferMode;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The text is stored unchecked, so a value outside the Status constants is kept as given;
     * compare it with a constant's name(), matching case.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isDeviceInServer() {
        return isDeviceInServer;
    }

    public boolean isP2PDev() {
        return isP2PDev;
    }

    public boolean isDeviceNotExist() {
        return isDeviceNotExist;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceCodeModel() {
        return deviceCodeModel;
    }

    public String getModelName() {
        return modelName;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(String bindStatus) {
        this.bindStatus = bindStatus;
    }

    public String getBindAcount() {
        return bindAcount;
    }

    public void setBindAcount(String bindAcount) {
        this.bindAcount = bindAcount;
    }

    public String getDeviceCodeModelBase() {
        return deviceCodeModelBase;
    }

    public String getRtspPort() {
        return rtspPort;
    }

    public String getHwid() {
        return hwid;
    }

    public boolean isDeviceRegistered() {
        return isDeviceRegistered;
    }

    public boolean isSupportLocalAdd() {
        return isSupportLocalAdd;
    }

    public String getDeviceExist() {
        return deviceExist;
    }

    public String getAccessType() {
        return accessType;
    }

    /**
     * Known status values, named in lowercase. Status.valueOf(getStatus()) throws
     * IllegalArgumentException for any other text, including the same word in other casing, and
     * NullPointerException when status is null.
     */
    public enum Status {
        online, offline, sleep, upgrading;
    }
}
