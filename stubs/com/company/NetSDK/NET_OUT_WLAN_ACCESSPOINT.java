/*
 * Stand-in for the device network SDK's list of Wi-Fi access points (com.company.NetSDK): how many
 * access points a device reported and their entries. AddDeviceInfo keeps it for the soft-AP list.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_WLAN_ACCESSPOINT implements Serializable {
    public int nCount;
    public NET_WLAN_ACCESSPOINT_INFO[] stuInfo = new NET_WLAN_ACCESSPOINT_INFO[0];
}
