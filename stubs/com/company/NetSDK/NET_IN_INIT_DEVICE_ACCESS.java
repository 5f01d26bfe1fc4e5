/*
 * Stand-in for the device network SDK's request that initialises a device's cloud access
 * (com.company.NetSDK).
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_IN_INIT_DEVICE_ACCESS implements Serializable {
    public byte[] szMac = new byte[40];
    public byte[] szUserName = new byte[64];
    public byte[] szPwd = new byte[128];
    public int emVideoStandard;
    public byte byNetAccess;
    public byte byUpgradeCheck;
}
