/*
 * Stand-in for the device network SDK's condition of a push-result record search
 * (com.company.NetSDK).
 */
package com.company.NetSDK;

import java.io.Serializable;

public class FIND_RECORD_ACCESS_MOBILE_PUSH_RESULT_INFO_CONDITION implements Serializable {
    public boolean bValidTime;
    public boolean bValidChannel;
    public int emFindPushResultType;
}
