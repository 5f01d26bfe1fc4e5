/*
 * Stand-in for the device network SDK's hard-disk state of a device (com.company.NetSDK): dwDiskNum
 * disks in stDisks.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class SDK_HARDDISK_STATE implements Serializable {
    public int dwDiskNum;
    public NET_DEV_DISKSTATE[] stDisks = newDisks(32);
    private static NET_DEV_DISKSTATE[] newDisks(int count) {
        NET_DEV_DISKSTATE[] disks = new NET_DEV_DISKSTATE[count];
        for (int i = 0; i < count; i++) {
            disks[i] = new NET_DEV_DISKSTATE();
        }
        return disks;
    }
}
