/*
 * Stand-in for the device network SDK's answer of a function-clash check (com.company.NetSDK); the
 * constructor takes the room for check entries.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_DEV_VARIABLE_CAPS_MANAGER_CHECK_START_INFO implements Serializable {
    public DEV_VARIABLE_CARS_MANAGER_FUN_TYPE_INFO[] pstuCheckStartInfo;
    public NET_OUT_DEV_VARIABLE_CAPS_MANAGER_CHECK_START_INFO(int maxCount) {
        pstuCheckStartInfo = new DEV_VARIABLE_CARS_MANAGER_FUN_TYPE_INFO[maxCount];
        for (int i = 0; i < maxCount; i++) {
            pstuCheckStartInfo[i] = new DEV_VARIABLE_CARS_MANAGER_FUN_TYPE_INFO();
        }
    }
}
