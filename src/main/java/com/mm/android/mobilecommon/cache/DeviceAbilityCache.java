/*
 * In-memory record of abilities learned at run time for a device id (for example from a
 * capability query), on top of what the cloud entity reports. newInstance() hands out the one
 * shared cache.
 */
package com.mm.android.mobilecommon.cache;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DeviceAbilityCache {
    private static final DeviceAbilityCache INSTANCE = new DeviceAbilityCache();

    private final Map<Integer, Set<String>> abilities = new HashMap<>();

    private DeviceAbilityCache() {
    }

    public static DeviceAbilityCache newInstance() {
        return INSTANCE;
    }

    public synchronized void setAbility(int deviceId, String ability) {
        Set<String> set = abilities.get(deviceId);
        if (set == null) {
            set = new HashSet<>();
            abilities.put(deviceId, set);
        }
        set.add(ability);
    }

    public synchronized boolean hasAbility(int deviceId, String ability) {
        Set<String> set = abilities.get(deviceId);
        return set != null && set.contains(ability);
    }
}
