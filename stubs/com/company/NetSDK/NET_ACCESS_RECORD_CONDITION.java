/*
 * Stand-in for the device network SDK's condition of an access-record search (com.company.NetSDK):
 * with bTimeEnable, only the records from stStartTime to stEndTime.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_ACCESS_RECORD_CONDITION implements Serializable {
    public boolean bTimeEnable;
    public NET_TIME stStartTime = new NET_TIME();
    public NET_TIME stEndTime = new NET_TIME();
}
