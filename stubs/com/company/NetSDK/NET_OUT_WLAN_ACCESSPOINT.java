/*
 * Stand-in for the device network SDK's list of Wi-Fi access points (com.company.NetSDK); the
 * callers only keep it in AddDeviceInfo.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_WLAN_ACCESSPOINT implements Serializable {
}
