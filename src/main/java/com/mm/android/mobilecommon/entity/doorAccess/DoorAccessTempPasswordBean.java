package com.mm.android.mobilecommon.entity.doorAccess;

import java.io.Serializable;

public class DoorAccessTempPasswordBean implements Serializable {
    private String doorTempPassword;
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
}
