/*
 * Stand-in for the device network SDK's "WLan" config (com.company.NetSDK): the device's Wi-Fi
 * entries, as LanDeviceConfigurer reads, changes and writes them back.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class CFG_NETAPP_WLAN implements Serializable {
    public CFG_NETAPP_WLAN.WlanEntry[] stuWlanInfo = newEntries(4);
    private static CFG_NETAPP_WLAN.WlanEntry[] newEntries(int count) {
        CFG_NETAPP_WLAN.WlanEntry[] entries = new CFG_NETAPP_WLAN.WlanEntry[count];
        for (int i = 0; i < count; i++) {
            entries[i] = new CFG_NETAPP_WLAN.WlanEntry();
        }
        return entries;
    }
    /** One Wi-Fi entry of the config. */
    public static class WlanEntry implements Serializable {
        public byte[] szWlanName = new byte[32];
        public boolean bEnable;
        public byte[] szSSID = new byte[36];
        public boolean bConnectEnable;
        public boolean bLinkEnable;
        public int nEncryption;
        public boolean bKeyFlag;
        public int nKeyID;
        public byte[][] szKeys = new byte[4][32];
        public CFG_NETAPP_WLAN.WlanNetwork stuNetwork = new CFG_NETAPP_WLAN.WlanNetwork();
    }
    /** The network settings of a Wi-Fi entry: two DNS servers. */
    public static class WlanNetwork implements Serializable {
        public byte[][] szDnsServers = new byte[2][40];
    }
}
