/*
 * Stand-in for the device network SDK's function-check entry (com.company.NetSDK): how many running
 * functions clash with the one asked about.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class DEV_VARIABLE_CARS_MANAGER_FUN_TYPE_INFO implements Serializable {
    public int nMutexFuncTypeNum;
}
