/*
 * Read-only permission request for a device: serial number, cosDeviceName, device name, device
 * password, functions and arcAuth, all strings. No setters exist, so each value comes from
 * deserialization and is null otherwise.
 */
package com.mm.android.mobilecommon.entity.message;

import java.io.Serializable;

public class ApplyPermissionBean implements Serializable {
    private String deviceSN;
    private String cosDeviceName;
    private String devName;
    private String devPassword;
    private String functions;
    private String arcAuth;

    public String getDeviceSN() {
        return deviceSN;
    }

    public String getCosDeviceName() {
        return cosDeviceName;
    }

    public String getDevName() {
        return devName;
    }

    public String getDevPassword() {
        return devPassword;
    }

    public String getFunctions() {
        return functions;
    }

    public String getArcAuth() {
        return arcAuth;
    }
}
