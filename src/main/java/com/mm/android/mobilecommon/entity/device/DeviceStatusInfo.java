package com.mm.android.mobilecommon.entity.device;

import java.io.Serializable;

public class DeviceStatusInfo implements Serializable {
    private boolean isOnline;
    private String areaCode;
    private boolean outArea;

    /** outArea is the reply's text flag ("true" when the device is outside its area). */
    public DeviceStatusInfo(boolean isOnline, String areaCode, String outArea) {
        this.isOnline = isOnline;
        this.areaCode = areaCode;
        this.outArea = Boolean.parseBoolean(outArea);
    }

    public boolean isOnline() {
        return isOnline;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public boolean getOutArea() {
        return outArea;
    }
}
