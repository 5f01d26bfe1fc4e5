package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class DeviceUnbindAuthCode implements Serializable {
    private Boolean deviceInThisPlate;
    private String authCode;

    public Boolean getDeviceInThisPlate() {
        return deviceInThisPlate;
    }

    public String getAuthCode() {
        return authCode;
    }
}
