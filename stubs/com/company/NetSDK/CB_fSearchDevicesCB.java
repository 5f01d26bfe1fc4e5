/*
 * Stand-in for the device network SDK's LAN-search callback (com.company.NetSDK): the SDK calls
 * invoke once for each device that answers a search.
 */
package com.company.NetSDK;

public interface CB_fSearchDevicesCB {
    void invoke(DEVICE_NET_INFO_EX pDeviceNetInfoEx);
}
