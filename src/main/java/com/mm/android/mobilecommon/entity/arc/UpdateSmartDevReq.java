/*
 * Read-only request data naming a device by ID and serial number, with a user, a password and a
 * flag for the smart-device list; there are no setters, so all fields start as null or false.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

public class UpdateSmartDevReq implements Serializable {
    private String deviceId;
    private String devUser;
    private String devPassword;
    private String sn;
    private boolean isSmartDevListSosEnable;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDevUser() {
        return devUser;
    }

    public String getDevPassword() {
        return devPassword;
    }

    public String getSn() {
        return sn;
    }

    public boolean isSmartDevListSosEnable() {
        return isSmartDevListSosEnable;
    }
}
