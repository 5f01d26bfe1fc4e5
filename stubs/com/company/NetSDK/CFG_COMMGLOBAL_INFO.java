/*
 * Stand-in for the device network SDK's "CommGlobal" config of an alarm box (com.company.NetSDK):
 * the enable flag, the current scene and the scenes; the constructor takes the alarm-input room of
 * each scene.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class CFG_COMMGLOBAL_INFO implements Serializable {
    public boolean bEnable;
    public int emCurrentScene;
    public CFG_SCENE_INFO[] stuScense;
    public CFG_COMMGLOBAL_INFO(int maxAlarmInChannels) {
        stuScense = new CFG_SCENE_INFO[3];
        for (int i = 0; i < stuScense.length; i++) {
            stuScense[i] = new CFG_SCENE_INFO(maxAlarmInChannels);
        }
    }
}
