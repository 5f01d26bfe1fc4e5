/*
 * Stand-in for the device network SDK's request of the function-type list (com.company.NetSDK, info
 * 49); the callers send it with its defaults.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_IN_DEV_VARIABLE_CAPS_MANAGER_GET_FUNC_TYPE_LIST_INFO implements Serializable {
}
