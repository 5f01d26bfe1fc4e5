/*
 * Stand-in for the device network SDK's DDNS server entry (com.company.NetSDK).
 */
package com.company.NetSDK;

import java.io.Serializable;

public class SDK_DDNS_SERVER_CFG implements Serializable {
    public boolean bEnable;
    public byte[] szServerType = new byte[32];
    public byte[] szAlias = new byte[32];
    public byte[] szServerIp = new byte[256];
    public int dwServerPort;
    public byte[] szDomainName = new byte[256];
    public byte[] szUserName = new byte[64];
    public byte[] szUserPsw = new byte[64];
    public int dwAlivePeriod;
}
