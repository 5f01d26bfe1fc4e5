/*
 * Stand-in for the device network SDK's open-door command (com.company.NetSDK) that ControlDevice
 * takes.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_CTRL_ACCESS_OPEN implements Serializable {
    public int nChannelID;
    public byte[] szTargetID;
}
