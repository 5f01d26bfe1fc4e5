/*
 * Pairs a device kind with an int share state; only the kind is settable.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class UniDeviceInfo implements Serializable {
    private DeviceType type;
    private int shareState;

    public DeviceType getType() {
        return type;
    }

    public void setType(DeviceType type) {
        this.type = type;
    }

    public int getShareState() {
        return shareState;
    }

    /**
     * Two kinds: a plain device or a box.
     */
    public enum DeviceType {
        DEVICE, BOX;
    }
}
