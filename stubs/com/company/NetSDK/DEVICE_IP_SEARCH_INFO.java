/*
 * Stand-in for the device network SDK's unicast search request (com.company.NetSDK): nIpNum
 * addresses in szIP.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class DEVICE_IP_SEARCH_INFO implements Serializable {
    public int nIpNum;
    public byte[][] szIP = new byte[256][64];
}
