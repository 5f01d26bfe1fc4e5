/*
 * Stand-in for the smart Wi-Fi configuration library (com.lechange.common.configwifi.LCSmartConfig,
 * a native library in the original), which sends Wi-Fi settings to a device that is not yet on the
 * network, by multicast and by a sound file written at the path given. No device is reachable
 * through the stand-in, so it sends nothing and writes no sound file; the caller then plays
 * nothing. What the last startConfig would have sent is kept (getLastSent, the device's side).
 */
package com.lechange.common.configwifi;

public class LCSmartConfig {
    public enum ConfigType {
        LCConfigWifi_Type_ALL
    }

    public static void startConfig(String deviceSn, String ssid, String password, String capability, ConfigType type,
                                   String wavFilePath, boolean playSound, int timeout, int sendCount) {
        lastSent = new String[]{deviceSn, ssid, password};
    }

    private static volatile String[] lastSent;

    /** The device serial, Wi-Fi name and password of the last startConfig; null before any. */
    public static String[] getLastSent() {
        return lastSent;
    }

    public static void stopConfig() {
    }
}
