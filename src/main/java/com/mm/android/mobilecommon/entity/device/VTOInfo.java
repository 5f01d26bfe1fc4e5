/*
 * Serializable holder for one VTO device: a sharing flag and permission text, a channel number, a
 * hang-up state and a nested DeviceInfo that carries the device name. Every field is set through a
 * setter, but shared and sharePermission cannot be read back through this class.
 */
package com.mm.android.mobilecommon.entity.device;

import java.io.Serializable;

public class VTOInfo implements Serializable {
    private boolean shared;
    private String sharePermission;
    private int uniqueChannel;
    private DeviceInfo deviceInfo;
    private boolean isHangUp;

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public void setSharePermission(String sharePermission) {
        this.sharePermission = sharePermission;
    }

    public int getUniqueChannel() {
        return uniqueChannel;
    }

    public void setUniqueChannel(int uniqueChannel) {
        this.uniqueChannel = uniqueChannel;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public boolean isHangUp() {
        return isHangUp;
    }

    public void setHangUp(boolean isHangUp) {
        this.isHangUp = isHangUp;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Nested Serializable name holder. getDeviceInfo returns null until setDeviceInfo has been
     * called.
     */
    public static class DeviceInfo implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
