/*
 * Stand-in for the device network SDK's DDNS config (com.company.NetSDK, config 1703): the DDNS
 * server entries.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_DDNS_INFO implements Serializable {
    public SDK_DDNS_SERVER_CFG[] stuDdnsServer = newServers(10);
    private static SDK_DDNS_SERVER_CFG[] newServers(int count) {
        SDK_DDNS_SERVER_CFG[] servers = new SDK_DDNS_SERVER_CFG[count];
        for (int i = 0; i < count; i++) {
            servers[i] = new SDK_DDNS_SERVER_CFG();
        }
        return servers;
    }
}
