/*
 * Stand-in for the device network SDK's message callback (com.company.NetSDK), registered with
 * INetSDK.SetDVRMessCallBack: the SDK hands each device message to invoke with its command, the
 * handle it belongs to and its data.
 */
package com.company.NetSDK;

public interface CB_fMessageCallBack {
    boolean invoke(int command, long handle, Object param, String dataPath, int size);
}
