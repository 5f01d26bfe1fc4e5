/*
 * Stand-in for the device network SDK's request of a device's password rules (com.company.NetSDK),
 * addressed by MAC.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_IN_PWD_SPECI implements Serializable {
    public byte[] szMac = new byte[40];
}
