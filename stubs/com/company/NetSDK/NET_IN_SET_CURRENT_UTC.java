/*
 * Stand-in for the device network SDK's request that sets a device's clock (com.company.NetSDK),
 * addressed by IP and port; nUTC in seconds.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_IN_SET_CURRENT_UTC implements Serializable {
    public byte[] szDevIP = new byte[64];
    public int nPort;
    public long nUTC;
}
