/*
 * Request to delete one alarm part, identified by sn, on a device, along with the device
 * credentials. Fields are set only by the four-argument constructor.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

public class ArcDeleteAlarmPartReq implements Serializable {
    private String deviceId;
    private String devUser;
    private String devPassword;
    private String sn;

    /**
     * The no-argument constructor leaves every field null.
     */
    public ArcDeleteAlarmPartReq() {
    }

    public ArcDeleteAlarmPartReq(String deviceId, String devUser, String devPassword, String sn) {
        this.deviceId = deviceId;
        this.devUser = devUser;
        this.devPassword = devPassword;
        this.sn = sn;
    }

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
}
