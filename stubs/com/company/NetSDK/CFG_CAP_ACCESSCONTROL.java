/*
 * Stand-in for the device network SDK's access-control capability (com.company.NetSDK), filled by
 * ParseData of "accessControlManager.getCaps".
 */
package com.company.NetSDK;

import java.io.Serializable;

public class CFG_CAP_ACCESSCONTROL implements Serializable {
    public int nAccessControlGroups;
}
