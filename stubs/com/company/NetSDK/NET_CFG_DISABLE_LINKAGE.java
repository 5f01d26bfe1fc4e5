/*
 * Stand-in for the device network SDK's disable-linkage config (com.company.NetSDK, config 9300).
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_CFG_DISABLE_LINKAGE implements Serializable {
    public boolean bEnable;
}
