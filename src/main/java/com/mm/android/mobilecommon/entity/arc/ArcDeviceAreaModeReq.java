/*
 * An arm/disarm request for some areas of an alarm hub: the hub credentials, the profile
 * (operation kind such as "Auto" or "Force"), the arming mode, the arm operation ("Delayed",
 * "Immediate", "Cancel", ...) and the area ids, plus the area name used in the result text.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;
import java.util.List;

public class ArcDeviceAreaModeReq implements Serializable {
    private String mode;
    private List<Integer> roomIds;
    private String armOperate;
    private String areaName;
    private String deviceId;
    private String devUser;
    private String devPassword;
    private String profile;

    public ArcDeviceAreaModeReq() {
    }

    public ArcDeviceAreaModeReq(String deviceId, String devUser, String devPassword, String profile, String mode, String armOperate, List<Integer> roomIds) {
        this.deviceId = deviceId;
        this.devUser = devUser;
        this.devPassword = devPassword;
        this.profile = profile;
        this.mode = mode;
        this.armOperate = armOperate;
        this.roomIds = roomIds;
    }

    public ArcDeviceAreaModeReq(String deviceId, String devUser, String devPassword, String profile, String mode,
                                String armOperate, List<Integer> roomIds, String areaName) {
        this(deviceId, devUser, devPassword, profile, mode, armOperate, roomIds);
        this.areaName = areaName;
    }

    public String getMode() {
        return mode;
    }

    public List<Integer> getRoomIds() {
        return roomIds;
    }

    public String getArmOperate() {
        return armOperate;
    }

    public void setArmOperate(String armOperate) {
        this.armOperate = armOperate;
    }

    public String getAreaName() {
        return areaName;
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

    public String getProfile() {
        return profile;
    }
}
