/*
 * Stand-in for the device network SDK's request of a record search's count (com.company.NetSDK).
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_IN_QUEYT_RECORD_COUNT_PARAM implements Serializable {
    public long lFindeHandle;
}
