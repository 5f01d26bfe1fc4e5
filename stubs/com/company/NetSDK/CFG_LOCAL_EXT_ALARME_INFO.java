/*
 * Stand-in for the device network SDK's local extended-alarm config (com.company.NetSDK); callers
 * read the record channel mask of its event handler.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class CFG_LOCAL_EXT_ALARME_INFO implements Serializable {
    public CFG_ALARMIN_INFO.EventHandler stuEventHandler = new CFG_ALARMIN_INFO.EventHandler();
}
