/*
 * Stand-in for the device network SDK's answer of the function-type list (com.company.NetSDK).
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_DEV_VARIABLE_CAPS_MANAGER_GET_FUNC_TYPE_LIST_INFO implements Serializable {
    public int[] emFuncTypeList = new int[0];
}
