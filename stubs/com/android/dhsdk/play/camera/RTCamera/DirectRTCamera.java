/*
 * Stand-in for the player SDK's camera that plays live video from a device logged in to directly
 * (com.android.dhsdk.play.camera.RTCamera).
 */
package com.android.dhsdk.play.camera.RTCamera;

import com.android.dhsdk.play.camera.inner.Camera;

public class DirectRTCamera extends Camera {
    private final DirectRTCameraParam cameraParam;

    public DirectRTCamera(DirectRTCameraParam cameraParam) {
        this.cameraParam = cameraParam;
    }

    @Override
    public DirectRTCameraParam getCameraParam() {
        return cameraParam;
    }

    @Override
    public boolean isPlayback() {
        return false;
    }
}
