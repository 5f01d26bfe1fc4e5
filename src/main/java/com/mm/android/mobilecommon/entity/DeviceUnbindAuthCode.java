/*
 * Pairs an auth code with a deviceInThisPlate flag; both are fixed at construction and cannot
 * change afterwards.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class DeviceUnbindAuthCode implements Serializable {
    /**
     * A boxed Boolean, so it can be null as well as true or false; callers that unbox it must
     * handle null.
     */
    private Boolean deviceInThisPlate;
    private String authCode;

    public DeviceUnbindAuthCode(String authCode, Boolean deviceInThisPlate) {
        this.authCode = authCode;
        this.deviceInThisPlate = deviceInThisPlate;
    }

    public Boolean getDeviceInThisPlate() {
        return deviceInThisPlate;
    }

    public String getAuthCode() {
        return authCode;
    }
}
