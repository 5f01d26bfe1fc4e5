/*
 * Outcome of switching a VTH's defence: which device, whether the switch worked, and the alarm
 * switch and defence profile that were asked for.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home.bean;

public class ChangeVTHDefenceStateResult {

    private String deviceSn;
    private boolean alarmEnable;
    private String currentProfile;
    private boolean success;

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public boolean getAlarmEnable() {
        return alarmEnable;
    }

    public void setAlarmEnable(boolean alarmEnable) {
        this.alarmEnable = alarmEnable;
    }

    public String getCurrentProfile() {
        return currentProfile;
    }

    public void setCurrentProfile(String currentProfile) {
        this.currentProfile = currentProfile;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
