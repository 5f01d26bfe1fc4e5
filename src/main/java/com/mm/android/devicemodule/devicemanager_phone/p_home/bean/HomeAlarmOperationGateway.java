package com.mm.android.devicemodule.devicemanager_phone.p_home.bean;

import java.io.Serializable;

/**
 * An alarm gateway the alarm operation page (Flutter) lists: its serial number, its name and
 * whether it is shared with this user. The list travels to that page as JSON.
 */
public class HomeAlarmOperationGateway implements Serializable {
    private String deviceSn;
    private String deviceName;
    private boolean isShared;

    public HomeAlarmOperationGateway() {
    }

    public HomeAlarmOperationGateway(String deviceSn, String deviceName, boolean isShared) {
        this.deviceSn = deviceSn;
        this.deviceName = deviceName;
        this.isShared = isShared;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
