/*
 * Stand-in for the device network SDK's answer that starts a record search (com.company.NetSDK):
 * the search handle.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_FIND_RECORD_PARAM implements Serializable {
    public long lFindeHandle;
}
