/*
 * Request to delete one entry by int id on a device, carrying device id and credentials. Fields
 * are set only by the constructor.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

public class ArcDeleteArcReq implements Serializable {
    private String deviceId;
    private String devUser;
    private String devPassword;
    /**
     * With the no-argument constructor the id stays 0.
     */
    private int id;

    public ArcDeleteArcReq() {
    }

    public ArcDeleteArcReq(String deviceId, String devUser, String devPassword, int id) {
        this.deviceId = deviceId;
        this.devUser = devUser;
        this.devPassword = devPassword;
        this.id = id;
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

    public int getId() {
        return id;
    }
}
