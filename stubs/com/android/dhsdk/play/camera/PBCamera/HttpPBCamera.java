/*
 * Stand-in for the player SDK's camera that plays recordings over HTTP
 * (com.android.dhsdk.play.camera.PBCamera).
 */
package com.android.dhsdk.play.camera.PBCamera;

import com.android.dhsdk.play.camera.inner.Camera;

public class HttpPBCamera extends Camera {
    private final HttpPBCameraParam cameraParam;

    public HttpPBCamera(HttpPBCameraParam cameraParam) {
        this.cameraParam = cameraParam;
    }

    @Override
    public HttpPBCameraParam getCameraParam() {
        return cameraParam;
    }

    @Override
    public boolean isPlayback() {
        return true;
    }
}
