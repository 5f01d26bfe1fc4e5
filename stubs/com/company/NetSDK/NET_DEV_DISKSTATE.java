/*
 * Stand-in for the device network SDK's state of one hard disk (com.company.NetSDK): number, volume
 * and free space in MB, and status.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_DEV_DISKSTATE implements Serializable {
    public int bDiskNum;
    public int dwVolume;
    public int dwFreeSpace;
    public int dwStatus;
}
