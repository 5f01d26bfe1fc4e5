/*
 * Stand-in for the device network SDK's time section (com.company.NetSDK): enable flag and begin
 * and end time of day.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class SDK_TSECT implements Serializable {
    public int bEnable;
    public int iBeginHour;
    public int iBeginMin;
    public int iBeginSec;
    public int iEndHour;
    public int iEndMin;
    public int iEndSec;
}
