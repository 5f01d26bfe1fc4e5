/*
 * Stand-in for the device network SDK's door state (com.company.NetSDK) that QueryDevState fills.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_DOOR_STATUS_INFO implements Serializable {
    public int nChannel;
    public int emStateType;
}
