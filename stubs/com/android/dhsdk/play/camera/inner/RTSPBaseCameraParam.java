/*
 * Stand-in for the player SDK's parameters of a camera reached over RTSP
 * (com.android.dhsdk.play.camera.inner): the RTSP address and its extra data.
 */
package com.android.dhsdk.play.camera.inner;

import com.android.dhsdk.play.common.RtspExtInfo;

public abstract class RTSPBaseCameraParam extends CameraParam {
    private String rtspURL;
    private RtspExtInfo rtspExtInfo;

    public void setRtspURL(String rtspURL) {
        this.rtspURL = rtspURL;
    }

    public RtspExtInfo getRtspExtInfo() {
        return rtspExtInfo;
    }

    public void setRtspExtInfo(RtspExtInfo rtspExtInfo) {
        this.rtspExtInfo = rtspExtInfo;
    }

    @Override
    public String getDeviceSN() {
        return rtspExtInfo != null ? rtspExtInfo.getDeviceSN() : null;
    }
}
