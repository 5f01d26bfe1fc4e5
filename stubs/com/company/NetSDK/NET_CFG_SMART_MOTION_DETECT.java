/*
 * Stand-in for the device network SDK's smart motion-detect config (com.company.NetSDK, config
 * 2109): the enable flag, the sensitivity level and the objects it reacts to.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_CFG_SMART_MOTION_DETECT implements Serializable {
    public boolean bEnable;
    public int emMotionDetectSensitivityLevel;
    public NET_CFG_SMART_MOTION_DETECT.MotionDetectObject stuMotionDetectObject = new NET_CFG_SMART_MOTION_DETECT.MotionDetectObject();
    /** The kinds of object the detection reacts to. */
    public static class MotionDetectObject implements Serializable {
        public boolean bHuman;
        public boolean bVehicle;
    }
}
