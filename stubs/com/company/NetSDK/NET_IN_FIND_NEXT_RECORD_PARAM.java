/*
 * Stand-in for the device network SDK's request of the next page of a record search
 * (com.company.NetSDK).
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_IN_FIND_NEXT_RECORD_PARAM implements Serializable {
    public long lFindeHandle;
    public int nFileCount;
    public int emType;
}
