/*
 * Stand-in for the device network SDK's alarm-box scene (com.company.NetSDK): the alarm-input
 * channels of the scene, of which nRetAlarmInChannelsCount are filled.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class CFG_SCENE_INFO implements Serializable {
    public int[] pnAlarmInChannels;
    public int nRetAlarmInChannelsCount;
    public CFG_SCENE_INFO(int maxAlarmInChannels) {
        pnAlarmInChannels = new int[maxAlarmInChannels];
    }
}
