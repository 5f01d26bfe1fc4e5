/*
 * Holds ability states as string maps: one map for the device and, per channel, one map stored in
 * a SparseArray under an int key.
 */
package com.mm.android.mobilecommon.entity.user;

import android.util.SparseArray;
import java.io.Serializable;
import java.util.HashMap;

public class AbilityStatusInfo implements Serializable {
    private HashMap<String, String> deviceMap;
    /**
     * SparseArray keys are ints, so a channel must be given as a number to be stored; a channel
     * never put reads back as null from get.
     */
    private SparseArray<HashMap<String, String>> channelArray;

    public HashMap<String, String> getDeviceMap() {
        return deviceMap;
    }

    public void setDeviceMap(HashMap<String, String> deviceMap) {
        this.deviceMap = deviceMap;
    }

    public SparseArray<HashMap<String, String>> getChannelArray() {
        return channelArray;
    }

    public void setChannelArray(SparseArray<HashMap<String, String>> channelArray) {
        this.channelArray = channelArray;
    }
}
