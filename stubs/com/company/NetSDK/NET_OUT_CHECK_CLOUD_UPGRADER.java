/*
 * Stand-in for the device network SDK's answer of a cloud-upgrade check (com.company.NetSDK): the
 * state and the old and new versions with the upgrade notes.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_CHECK_CLOUD_UPGRADER implements Serializable {
    public int emState;
    public byte[] szOldVersion = new byte[64];
    public byte[] szNewVersion = new byte[64];
    public byte[] szAttention = new byte[1024];
}
