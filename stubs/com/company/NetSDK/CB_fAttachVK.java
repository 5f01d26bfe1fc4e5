/*
 * Stand-in for the device network SDK's video-key callback (com.company.NetSDK): the SDK hands the
 * video key of an attached channel to invoke.
 */
package com.company.NetSDK;

public interface CB_fAttachVK {
    void invoke(long attachHandle, long lUserID, int nLen, NET_VKINFO pUseInfo);
}
