/*
 * Stand-in for the player SDK's parameters of a camera reached by logging in to the device directly
 * (com.android.dhsdk.play.camera.inner); L is the kind of login data.
 */
package com.android.dhsdk.play.camera.inner;

import com.android.dhsdk.play.common.LoginExtInfo;
import com.company.NetSDK.INetSDK;

public abstract class DirectBaseCameraParam<L extends LoginExtInfo> extends CameraParam {
    private L loginExtInfo;

    public L getLoginExtInfo() {
        return loginExtInfo;
    }

    public void setLoginExtInfo(L loginExtInfo) {
        this.loginExtInfo = loginExtInfo;
    }

    private long loginHandle;

    /**
     * The handle of the player's login to the device: on first use it logs in through the network
     * SDK stand-in at the login data's address (the serial when there is no IP) with the camera's
     * user and password; 0 while that login fails.
     */
    public long getLoginHandle() {
        if (loginHandle == 0 && loginExtInfo != null) {
            String address = loginExtInfo.getIP();
            if (address == null || address.isEmpty()) {
                address = loginExtInfo.getDeviceSN();
            }
            loginHandle = INetSDK.LoginEx2(address, loginExtInfo.getPort(), getUserName(), getPwd(), 0, null, null, 0);
        }
        return loginHandle;
    }

    @Override
    public String getDeviceSN() {
        return loginExtInfo != null ? loginExtInfo.getDeviceSN() : null;
    }
}
