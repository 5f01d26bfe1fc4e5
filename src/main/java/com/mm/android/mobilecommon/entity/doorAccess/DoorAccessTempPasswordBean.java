/*
 * Serializable temporary door password for one device, with its validity window, device id, device
 * name and device password, all strings with getters and setters. Gson writes the password under
 * doorTempPassword and, when reading, accepts either doorTempPassword or doorPassword.
 */
package com.mm.android.mobilecommon.entity.doorAccess;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DoorAccessTempPasswordBean implements Serializable {
    // The cloud names it doorPassword (SetDoorPassword, GetDoorPassword).
    @SerializedName(value = "doorTempPassword", alternate = {"doorPassword"})
    private String doorTempPassword;
    /**
     * validDateStart and validDateEnd are kept as raw text; nothing here parses them or checks
     * that the start comes before the end.
     */
    private String validDateStart;
    private String devPassword;
    private String deviceId;
    private String devName;
    private String validDateEnd;

    public String getDoorTempPassword() {
        return doorTempPassword;
    }

    public String getValidDateStart() {
        return validDateStart;
    }

    public String getDevPassword() {
        return devPassword;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDevName() {
        return devName;
    }

    public String getValidDateEnd() {
        return validDateEnd;
    }

    public void setDoorTempPassword(String doorTempPassword) {
        this.doorTempPassword = doorTempPassword;
    }

    public void setValidDateStart(String validDateStart) {
        this.validDateStart = validDateStart;
    }

    public void setDevPassword(String devPassword) {
        this.devPassword = devPassword;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setValidDateEnd(String validDateEnd) {
        this.validDateEnd = validDateEnd;
    }
}
