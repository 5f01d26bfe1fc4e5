/*
 * Stand-in for the device network SDK's request that changes a searched device's address
 * (com.company.NetSDK).
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_IN_MODIFY_IP implements Serializable {
    public NET_IN_MODIFY_IP.DeviceNetInfo stuDevNetInfo = new NET_IN_MODIFY_IP.DeviceNetInfo();
    /** The device record whose address settings are sent. */
    public static class DeviceNetInfo implements Serializable {
        public DEVICE_NET_INFO_EX stuDevInfo = new DEVICE_NET_INFO_EX();
    }
}
