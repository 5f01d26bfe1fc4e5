/*
 * Stand-in for the player SDK's parameters of a camera that plays a cloud recording
 * (com.android.dhsdk.play.camera.PBCamera): protocol, timeout and the recording's extra data.
 */
package com.android.dhsdk.play.camera.PBCamera;

import com.android.dhsdk.play.camera.inner.CameraParam;
import com.android.dhsdk.play.camera.inner.M3uExtInfo;

public class CloudPBCameraParam extends CameraParam {
    private int iProtoType;
    private int timeout;
    private M3uExtInfo m3uExtInfo;

    public void setIProtoType(int iProtoType) {
        this.iProtoType = iProtoType;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public M3uExtInfo getM3uExtInfo() {
        return m3uExtInfo;
    }

    public void setM3uExtInfo(M3uExtInfo m3uExtInfo) {
        this.m3uExtInfo = m3uExtInfo;
    }

    @Override
    public String getDeviceSN() {
        return m3uExtInfo != null ? m3uExtInfo.getDeviceSN() : null;
    }
}
