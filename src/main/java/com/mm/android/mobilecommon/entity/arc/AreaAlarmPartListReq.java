/*
 * Carries the arguments of a part-list request: a device ID, the device user and password, and an
 * area ID. The four-argument constructor fixes the values, and the no-argument form leaves all
 * four null.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

public class AreaAlarmPartListReq implements Serializable {
    private String deviceId;
    private String devUser;
    private String devPassword;
    /**
     * A boxed Integer, so the area can be left null, unlike a primitive int.
     */
    private Integer areaId;

    public AreaAlarmPartListReq() {
    }

    public AreaAlarmPartListReq(String deviceId, String devUser, String devPassword, Integer areaId) {
        this.deviceId = deviceId;
        this.devUser = devUser;
        this.devPassword = devPassword;
        this.areaId = areaId;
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

    public Integer getAreaId() {
        return areaId;
    }
}
