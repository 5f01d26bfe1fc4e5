package com.mm.android.mobilecommon.entity.device;

import java.io.Serializable;

public class DeviceStatusInfo implements Serializable {
    private boolean isOnline;
    private String areaCode;
    private boolean outArea;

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
