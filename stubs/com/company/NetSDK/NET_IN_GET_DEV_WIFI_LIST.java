/*
 * Stand-in for the device network SDK's request of the Wi-Fi networks a device sees
 * (com.company.NetSDK), addressed by IP and port.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_IN_GET_DEV_WIFI_LIST implements Serializable {
    public byte[] szDevIP = new byte[64];
    public int nPort;
}
