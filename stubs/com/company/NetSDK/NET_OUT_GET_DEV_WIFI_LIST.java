/*
 * Stand-in for the device network SDK's answer of the Wi-Fi networks a device sees
 * (com.company.NetSDK): nWlanDevCount entries in stuWlanDev.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_DEV_WIFI_LIST implements Serializable {
    public int nWlanDevCount;
    public NET_OUT_GET_DEV_WIFI_LIST.WlanDevice[] stuWlanDev = newDevices(64);
    private static NET_OUT_GET_DEV_WIFI_LIST.WlanDevice[] newDevices(int count) {
        NET_OUT_GET_DEV_WIFI_LIST.WlanDevice[] devices = new NET_OUT_GET_DEV_WIFI_LIST.WlanDevice[count];
        for (int i = 0; i < count; i++) {
            devices[i] = new NET_OUT_GET_DEV_WIFI_LIST.WlanDevice();
        }
        return devices;
    }
    /** One Wi-Fi network seen by the device. */
    public static class WlanDevice implements Serializable {
        public byte[] szSSID = new byte[36];
        public byte[] szMacAddr = new byte[18];
        public byte byApConnected;
        public byte byLinkMode;
        public int nRSSIQuality;
        public int unApMaxBitRate;
        public byte byAuthMode;
        public byte byEncrAlgr;
        public byte byLinkQuality;
        public byte byWifiType;
    }
}
