/*
 * Request to create an area on a device, carrying the device id, device credentials and room name.
 * Only getters exist, so values come from the four-argument constructor.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

public class ArcCreateAreaReq implements Serializable {
    private String roomName;
    private String deviceId;
    private String devUser;
    private String devPassword;

    public ArcCreateAreaReq() {
    }

    /**
     * Room name comes last in the arguments though it is declared first.
     */
    public ArcCreateAreaReq(String deviceId, String devUser, String devPassword, String roomName) {
        this.deviceId = deviceId;
        this.devUser = devUser;
        this.devPassword = devPassword;
        this.roomName = roomName;
    }

    public String getRoomName() {
        return roomName;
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
