/*
 * Stand-in for the device network SDK's record calendar of a month (com.company.NetSDK): flag[i] is
 * 1 when day i + 1 has records.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_RECORD_STATUS implements Serializable {
    public byte[] flag = new byte[32];
}
