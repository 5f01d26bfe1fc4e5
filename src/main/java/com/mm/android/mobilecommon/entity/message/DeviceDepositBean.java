/*
 * A MultiSubDepositBean that also carries an int deviceName, stored and returned unchanged.
 */
package com.mm.android.mobilecommon.entity.message;

public class DeviceDepositBean extends MultiSubDepositBean {
    private int deviceName;

    public void setDeviceName(int deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceName() {
        return deviceName;
    }
}
