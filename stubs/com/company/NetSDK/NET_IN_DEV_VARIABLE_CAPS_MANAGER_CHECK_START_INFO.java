/*
 * Stand-in for the device network SDK's request of a function-clash check (com.company.NetSDK, info
 * 48): the function type to start and its config.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_IN_DEV_VARIABLE_CAPS_MANAGER_CHECK_START_INFO implements Serializable {
    public int nChannel;
    public int nPtzPresetNum;
    public int emFuncType;
    public Object pFuncTypeInfo;
}
