/*
 * Stand-in for the device network SDK's UPnP port-mapping entry (com.company.NetSDK).
 */
package com.company.NetSDK;

import java.io.Serializable;

public class CFG_MAP_TABLE_INFO implements Serializable {
    public boolean bEnable;
    public int nInnerPort;
    public byte[] szServiceName = new byte[64];
    public int emServiceType;
}
