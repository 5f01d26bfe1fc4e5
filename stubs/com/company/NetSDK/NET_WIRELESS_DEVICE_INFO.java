/*
 * Stand-in for the device network SDK's wireless part of an alarm box (com.company.NetSDK): serial
 * number, online state and power state.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_WIRELESS_DEVICE_INFO implements Serializable {
    public byte[] szSerialNumber = new byte[32];
    public int emOnlineState;
    public int emPowerState;
}
