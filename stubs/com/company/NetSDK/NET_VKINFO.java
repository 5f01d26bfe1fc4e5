/*
 * Stand-in for the device network SDK's video key (com.company.NetSDK) that CB_fAttachVK hands
 * over.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_VKINFO implements Serializable {
    public byte[] szVKID = new byte[128];
    public byte[] szVK = new byte[128];
}
