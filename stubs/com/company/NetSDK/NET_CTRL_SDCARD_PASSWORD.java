/*
 * Stand-in for the device network SDK's SD card password parameter (com.company.NetSDK): the
 * password that an SD card control sets on a device's card.
 */
package com.company.NetSDK;

public class NET_CTRL_SDCARD_PASSWORD {
    public byte[] szPassword = new byte[64];
}
