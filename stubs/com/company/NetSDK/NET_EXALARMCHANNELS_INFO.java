/*
 * Stand-in for the device network SDK's extended alarm-channel entry (com.company.NetSDK): the
 * alarm box the channel belongs to.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_EXALARMCHANNELS_INFO implements Serializable {
    public int nExAlarmBoxNum;
}
