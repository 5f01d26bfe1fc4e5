/*
 * What the add-device flow notes while it adds a local device: whether the user chose the safe
 * login mode, and which devices (by address, or by id as a string) are being added right now.
 * One cache for the app.
 */
package com.mm.android.mobilecommon.mm.bean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceAddInfoCache {

    private static final DeviceAddInfoCache INSTANCE = new DeviceAddInfoCache();

    private final Map<String, Boolean> addingDevices = new ConcurrentHashMap<>();
    private volatile boolean isToUseSafeMode;

    private DeviceAddInfoCache() {
    }

    public static DeviceAddInfoCache newInstance() {
        return INSTANCE;
    }

    public void setIsToUseSafeMode(boolean isToUseSafeMode) {
        this.isToUseSafeMode = isToUseSafeMode;
    }

    public boolean getIsToUseSafeMode() {
        return isToUseSafeMode;
    }

    public void setDevicAddInfo(String key, boolean isAdding) {
        addingDevices.put(key, isAdding);
    }

    public void removeDeviceAddInfo(String key) {
        addingDevices.remove(key);
    }

    /** Whether the device with the address or id is being added right now. */
    public boolean isDeviceAdding(String key) {
        return key != null && Boolean.TRUE.equals(addingDevices.get(key));
    }
}
