/*
 * Stand-in for the device network SDK's alarm-input config (com.company.NetSDK); callers read the
 * record channel mask of its event handler.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class CFG_ALARMIN_INFO implements Serializable {
    public CFG_ALARMIN_INFO.EventHandler stuEventHandler = new CFG_ALARMIN_INFO.EventHandler();
    /**
     * What an alarm sets off; also the event handler of CFG_LOCAL_EXT_ALARME_INFO. dwRecordMask holds
     * one bit per channel that records on the alarm, 32 channels a word.
     */
    public static class EventHandler implements Serializable {
        public int[] dwRecordMask = new int[16];
    }
}
