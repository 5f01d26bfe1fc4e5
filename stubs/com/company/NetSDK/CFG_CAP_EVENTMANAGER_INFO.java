/*
 * Stand-in for the device network SDK's event-manager capability (com.company.NetSDK), filled by
 * ParseData of "eventManager.getCaps".
 */
package com.company.NetSDK;

import java.io.Serializable;

public class CFG_CAP_EVENTMANAGER_INFO implements Serializable {
    public int nSupportDisableLinkage;
}
