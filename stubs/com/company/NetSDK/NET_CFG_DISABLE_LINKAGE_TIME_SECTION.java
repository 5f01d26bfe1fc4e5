/*
 * Stand-in for the device network SDK's disable-linkage time-section config (com.company.NetSDK);
 * the callers only pass it between presenter, view and model.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_CFG_DISABLE_LINKAGE_TIME_SECTION implements Serializable {
}
