/*
 * Stand-in for the device network SDK's wireless-part query (com.company.NetSDK, state 5497): a
 * page of nQueryNum parts from nStartIndex, of which nRetQueryNum come back in pstuDeviceInfo; the
 * constructor takes the room for the page.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_GET_WIRELESS_DEVICE_STATE implements Serializable {
    public int nStartIndex;
    public int nQueryNum;
    public int nRetQueryNum;
    public NET_WIRELESS_DEVICE_INFO[] pstuDeviceInfo;
    public NET_GET_WIRELESS_DEVICE_STATE(int maxCount) {
        nQueryNum = maxCount;
        pstuDeviceInfo = new NET_WIRELESS_DEVICE_INFO[maxCount];
        for (int i = 0; i < maxCount; i++) {
            pstuDeviceInfo[i] = new NET_WIRELESS_DEVICE_INFO();
        }
    }
}
