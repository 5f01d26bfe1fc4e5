/*
 * Stand-in for the device network SDK's count of a record search (com.company.NetSDK).
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_QUEYT_RECORD_COUNT_PARAM implements Serializable {
    public int nRecordCount;
}
