/*
 * Stand-in for the device network SDK's request that sends Wi-Fi settings to a device
 * (com.company.NetSDK), addressed by IP and port.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_IN_SET_DEV_WIFI implements Serializable {
    public byte[] szDevIP = new byte[64];
    public int nPort;
    public byte[] szSSID = new byte[36];
    public byte[] szWPAKeys = new byte[128];
    public byte[][] szKeys = new byte[4][32];
    public int nEnable;
    public int nKeyFlag;
    public int nConnectedFlag;
    public int nEncryption;
    public int nLinkMode;
    public int nKeyID;
}
