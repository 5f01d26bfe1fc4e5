/*
 * Stand-in for the player SDK's parameters of a camera that plays recordings over HTTP
 * (com.android.dhsdk.play.camera.PBCamera): the HTTP address and its extra data.
 */
package com.android.dhsdk.play.camera.PBCamera;

import com.android.dhsdk.play.camera.inner.CameraParam;
import com.android.dhsdk.play.camera.inner.HttpExtInfo;

public class HttpPBCameraParam extends CameraParam {
    private String httpURL;
    private HttpExtInfo httpExtInfo;

    public void setHttpURL(String httpURL) {
        this.httpURL = httpURL;
    }

    public HttpExtInfo getHttpExtInfo() {
        return httpExtInfo;
    }

    public void setHttpExtInfo(HttpExtInfo httpExtInfo) {
        this.httpExtInfo = httpExtInfo;
    }

    @Override
    public String getDeviceSN() {
        return httpExtInfo != null ? httpExtInfo.getDeviceSN() : null;
    }
}
