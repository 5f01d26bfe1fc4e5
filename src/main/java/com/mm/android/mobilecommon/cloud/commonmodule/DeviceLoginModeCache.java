/*
 * The login mode of each device (by local id) in memory, so that logins and the player need not
 * read it from the database each time. A mode not yet in memory is read from the phone's database
 * for local devices; a device with no stored mode logs in with the secure login.
 */
package com.mm.android.mobilecommon.cloud.commonmodule;

import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.login.LoginModule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceLoginModeCache {

    private static final int CLOUD_ID_OFFSET = 1000 * 1000;

    private static final DeviceLoginModeCache INSTANCE = new DeviceLoginModeCache();

    private final Map<Long, Integer> modes = new ConcurrentHashMap<>();

    private DeviceLoginModeCache() {
    }

    public static DeviceLoginModeCache newInstance() {
        return INSTANCE;
    }

    public int get(long deviceId) {
        Integer mode = modes.get(deviceId);
        if (mode == null && deviceId < CLOUD_ID_OFFSET) {
            mode = DeviceManager.instance().getDeviceLoginMode(deviceId);
            if (mode != null) {
                modes.put(deviceId, mode);
            }
        }
        return mode == null ? LoginModule.LOGIN_SAFE_TYPE : mode;
    }

    public void add(long deviceId, int loginMode) {
        modes.put(deviceId, loginMode);
    }

    public void change(long deviceId, int loginMode) {
        modes.put(deviceId, loginMode);
    }
}
