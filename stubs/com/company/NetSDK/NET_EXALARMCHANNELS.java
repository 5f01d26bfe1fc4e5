/*
 * Stand-in for the device network SDK's extended alarm-channel query (com.company.NetSDK, state
 * 341): the constructor takes the room for alarm inputs and alarm outputs.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_EXALARMCHANNELS implements Serializable {
    public int nRetExAlarmInCount;
    public NET_EXALARMCHANNELS_INFO[] pstuExAlarmInInfo;
    public NET_EXALARMCHANNELS_INFO[] pstuExAlarmOutInfo;
    public NET_EXALARMCHANNELS(int maxAlarmIn, int maxAlarmOut) {
        pstuExAlarmInInfo = new NET_EXALARMCHANNELS_INFO[maxAlarmIn];
        for (int i = 0; i < maxAlarmIn; i++) {
            pstuExAlarmInInfo[i] = new NET_EXALARMCHANNELS_INFO();
        }
        pstuExAlarmOutInfo = new NET_EXALARMCHANNELS_INFO[maxAlarmOut];
        for (int i = 0; i < maxAlarmOut; i++) {
            pstuExAlarmOutInfo[i] = new NET_EXALARMCHANNELS_INFO();
        }
    }
}
