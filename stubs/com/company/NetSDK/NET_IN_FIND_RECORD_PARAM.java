/*
 * Stand-in for the device network SDK's request that starts a record search (com.company.NetSDK).
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_IN_FIND_RECORD_PARAM implements Serializable {
    public int emType;
    public Object pQueryCondition;
}
