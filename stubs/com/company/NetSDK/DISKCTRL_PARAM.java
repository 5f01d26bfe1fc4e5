/*
 * Stand-in for the device network SDK's disk control parameter (com.company.NetSDK): which disk
 * and which operation ControlDevice runs on it.
 */
package com.company.NetSDK;

public class DISKCTRL_PARAM {
    public int nIndex;
    public int ctrlType;
    public NET_DEV_DISKSTATE stuDisk;
}
