/*
 * Stand-in for the player SDK's camera that plays recordings from a device logged in to directly
 * (com.android.dhsdk.play.camera.PBCamera).
 */
package com.android.dhsdk.play.camera.PBCamera;

import com.android.dhsdk.play.camera.inner.Camera;

public class DirectPBCamera extends Camera {
    private final DirectPBCameraParam cameraParam;

    public DirectPBCamera(DirectPBCameraParam cameraParam) {
        this.cameraParam = cameraParam;
    }

    @Override
    public DirectPBCameraParam getCameraParam() {
        return cameraParam;
    }

    @Override
    public boolean isPlayback() {
        return true;
    }
}
