/*
 * Stand-in for the player SDK's camera that plays recordings over RTSP
 * (com.android.dhsdk.play.camera.PBCamera).
 */
package com.android.dhsdk.play.camera.PBCamera;

import com.android.dhsdk.play.camera.inner.Camera;

public class RTSPPBCamera extends Camera {
    private final RTSPPBCameraParam cameraParam;

    public RTSPPBCamera(RTSPPBCameraParam cameraParam) {
        this.cameraParam = cameraParam;
    }

    @Override
    public RTSPPBCameraParam getCameraParam() {
        return cameraParam;
    }

    @Override
    public boolean isPlayback() {
        return true;
    }
}
