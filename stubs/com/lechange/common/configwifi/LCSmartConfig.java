/*
 * Stand-in for the smart Wi-Fi configuration library (com.lechange.common.configwifi.LCSmartConfig,
 * a native library in the original), which sends Wi-Fi settings to a device that is not yet on the
 * network, by multicast and by a sound file written at the path given. No device is reachable
 * through the stand-in, so it sends nothing and writes no sound file; the caller then plays
 * nothing.
 */
package com.lechange.common.configwifi;

public class LCSmartConfig {
    public enum ConfigType {
        LCConfigWifi_Type_ALL
    }

    public static void startConfig(String deviceSn, String ssid, String password, String capability, ConfigType type,
                                   String wavFilePath, boolean playSound, int timeout, int sendCount) {
    }

    public static void stopConfig() {
    }
}
