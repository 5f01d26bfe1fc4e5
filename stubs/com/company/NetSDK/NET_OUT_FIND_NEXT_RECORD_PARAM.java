/*
 * Stand-in for the device network SDK's answer of the next page of a record search
 * (com.company.NetSDK): the caller's record array, its room and the count filled.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_FIND_NEXT_RECORD_PARAM implements Serializable {
    public Object pRecordList;
    public int nMaxRecordNum;
    public int nRetRecordNum;
}
