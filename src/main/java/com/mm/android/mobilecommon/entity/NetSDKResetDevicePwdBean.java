/*
 * Read-only values for a device password reset: a MAC, a security code, two status bytes and a
 * cell phone string. Java bytes are signed, so a value of 200 reads back as -56; mask it with 0xFF
 * to get 0–255.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class NetSDKResetDevicePwdBean implements Serializable {
    private String deviceMac;
    private String securityCode;
    private byte byInitStaus;
    private byte byPwdResetWay;
    private String szCellPhone;

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public byte getByInitStaus() {
        return byInitStaus;
    }

    public byte getByPwdResetWay() {
        return byPwdResetWay;
    }

    public String getSzCellPhone() {
        return szCellPhone;
    }
}
