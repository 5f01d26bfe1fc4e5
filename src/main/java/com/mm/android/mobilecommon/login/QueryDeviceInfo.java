/*
 * A logged-in device's model as the device reports it: its device type and its detailed type.
 */
package com.mm.android.mobilecommon.login;

public class QueryDeviceInfo {

    private final String deviceType;
    private final String detailType;

    public QueryDeviceInfo(String deviceType, String detailType) {
        this.deviceType = deviceType;
        this.detailType = detailType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDetailType() {
        return detailType;
    }
}
