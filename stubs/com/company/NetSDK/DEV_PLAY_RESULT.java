/*
 * Stand-in for the device network SDK's play-result message (com.company.NetSDK) that
 * CB_fMessageCallBack hands over: the play handle and its result code.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class DEV_PLAY_RESULT implements Serializable {
    public long lPlayHandle;
    public int dwResultCode;
}
