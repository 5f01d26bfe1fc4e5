/*
 * The TCP relay choice that was made for each device (by device id) while logging in to it over
 * P2P, which the player passes on when it opens the device's streams. Cleared when the region
 * changes, since relays belong to a region.
 */
package com.mm.android.mobilecommon.mm.db;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TcpRelayCache {

    private static final TcpRelayCache INSTANCE = new TcpRelayCache();

    private final Map<String, String> relayInfos = new ConcurrentHashMap<>();

    private TcpRelayCache() {
    }

    public static TcpRelayCache newInstance() {
        return INSTANCE;
    }

    /** The relay info of the device, "" when none was recorded. */
    public String getTcpRelayInfoByDeviceId(String deviceId) {
        if (deviceId == null) {
            return "";
        }
        String info = relayInfos.get(deviceId);
        return info == null ? "" : info;
    }

    public void clearTcpRelayInfo() {
        relayInfos.clear();
    }
}
