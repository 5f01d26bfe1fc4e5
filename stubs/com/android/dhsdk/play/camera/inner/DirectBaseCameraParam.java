/*
 * Stand-in for the player SDK's parameters of a camera reached by logging in to the device directly
 * (com.android.dhsdk.play.camera.inner); L is the kind of login data.
 */
package com.android.dhsdk.play.camera.inner;

import com.android.dhsdk.play.common.LoginExtInfo;

public abstract class DirectBaseCameraParam<L extends LoginExtInfo> extends CameraParam {
    private L loginExtInfo;

    public L getLoginExtInfo() {
        return loginExtInfo;
    }

    public void setLoginExtInfo(L loginExtInfo) {
        this.loginExtInfo = loginExtInfo;
    }

    /** The handle of the login to the device; the stand-in player never logs in, so it is 0. */
    public long getLoginHandle() {
        return 0;
    }

    @Override
    public String getDeviceSN() {
        return loginExtInfo != null ? loginExtInfo.getDeviceSN() : null;
    }
}
