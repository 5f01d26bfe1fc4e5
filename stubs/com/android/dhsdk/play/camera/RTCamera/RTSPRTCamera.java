/*
 * Stand-in for the player SDK's camera that plays live video over RTSP
 * (com.android.dhsdk.play.camera.RTCamera).
 */
package com.android.dhsdk.play.camera.RTCamera;

import com.android.dhsdk.play.camera.inner.Camera;

public class RTSPRTCamera extends Camera {
    private final RTSPRTCameraParam cameraParam;

    public RTSPRTCamera(RTSPRTCameraParam cameraParam) {
        this.cameraParam = cameraParam;
    }

    @Override
    public RTSPRTCameraParam getCameraParam() {
        return cameraParam;
    }

    @Override
    public boolean isPlayback() {
        return false;
    }
}
