/*
 * Identifies a device by id plus user and password for requests.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

public class ArcDeviceReq implements Serializable {
    private String deviceId;
    private String devUser;
    private String devPassword;

    /**
     * Leaves all three fields null; only the three-argument constructor fills them.
     */
    public ArcDeviceReq() {
    }

    public ArcDeviceReq(String deviceId, String devUser, String devPassword) {
        this.deviceId = deviceId;
        this.devUser = devUser;
        this.devPassword = devPassword;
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
}
