/*
 * Snapshots a sound camera's state for one device: two light switches, a client-side timestamp and
 * a countdown value. Every field has a plain getter and setter with no checks, so the object holds
 * whatever the caller last wrote.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class SoundCameraStatusInfo implements Serializable {
    private String deviceId;
    /**
     * Boolean fields carry an "is" prefix, while their setters drop it, as in setSearchLightOn and
     * setWhiteLightOn.
     */
    private boolean isSearchLightOn;
    private boolean isWhiteLightOn;
    /**
     * Stored as a raw long with no unit conversion or time-zone handling.
     */
    private long clientLocalTime;
    /**
     * The countdown is an int stored as given; negative values are not rejected.
     */
    private int countDownTime;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isSearchLightOn() {
        return isSearchLightOn;
    }

    public boolean isWhiteLightOn() {
        return isWhiteLightOn;
    }

    public void setWhiteLightOn(boolean isWhiteLightOn) {
        this.isWhiteLightOn = isWhiteLightOn;
    }

    public long getClientLocalTime() {
        return clientLocalTime;
    }

    public void setClientLocalTime(long clientLocalTime) {
        this.clientLocalTime = clientLocalTime;
    }

    public int getCountDownTime() {
        return countDownTime;
    }

    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setSearchLightOn(boolean searchLightOn) {
        this.isSearchLightOn = searchLightOn;
    }
}
