/*
 * Stand-in for the player SDK's camera that plays live video over HTTP
 * (com.android.dhsdk.play.camera.RTCamera).
 */
package com.android.dhsdk.play.camera.RTCamera;

import com.android.dhsdk.play.camera.inner.Camera;

public class HttpRTCamera extends Camera {
    private final HttpRTCameraParam cameraParam;

    public HttpRTCamera(HttpRTCameraParam cameraParam) {
        this.cameraParam = cameraParam;
    }

    @Override
    public HttpRTCameraParam getCameraParam() {
        return cameraParam;
    }

    @Override
    public boolean isPlayback() {
        return false;
    }
}
