/*
 * Stand-in for the device network SDK's network timing parameters (com.company.NetSDK) that
 * SetNetworkParam and SetOptimizeMode take; times in ms.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_PARAM implements Serializable {
    public int nWaittime;
    public int nConnectTime;
    public int nSubConnectSpaceTime;
    public int nSearchRecordTime;
    public int nGetConnInfoTime;
    public int nGetDevInfoTime;
    public byte byNetType;
}
