/*
 * Stand-in for the device network SDK's Wi-Fi access point (com.company.NetSDK): SSID, strength,
 * authentication mode and encryption algorithm.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_WLAN_ACCESSPOINT_INFO implements Serializable {
    public byte[] szSSID = new byte[36];
    public int nStrength;
    public int nAuthMode;
    public int nEncrAlgr;
}
