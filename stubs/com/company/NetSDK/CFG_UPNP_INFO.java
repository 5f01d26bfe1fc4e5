/*
 * Stand-in for the device network SDK's UPnP config (com.company.NetSDK): the enable flag and the
 * port-mapping table, of which nReturnTable entries are filled.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class CFG_UPNP_INFO implements Serializable {
    public boolean bEnable;
    public int nReturnTable;
    public CFG_MAP_TABLE_INFO[] pstuMapTable = newTables(16);
    private static CFG_MAP_TABLE_INFO[] newTables(int count) {
        CFG_MAP_TABLE_INFO[] tables = new CFG_MAP_TABLE_INFO[count];
        for (int i = 0; i < count; i++) {
            tables[i] = new CFG_MAP_TABLE_INFO();
        }
        return tables;
    }
}
