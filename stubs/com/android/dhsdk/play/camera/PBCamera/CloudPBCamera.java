/*
 * Stand-in for the player SDK's camera that plays a cloud recording
 * (com.android.dhsdk.play.camera.PBCamera).
 */
package com.android.dhsdk.play.camera.PBCamera;

import com.android.dhsdk.play.camera.inner.Camera;

public class CloudPBCamera extends Camera {
    private final CloudPBCameraParam cameraParam;

    public CloudPBCamera(CloudPBCameraParam cameraParam) {
        this.cameraParam = cameraParam;
    }

    @Override
    public CloudPBCameraParam getCameraParam() {
        return cameraParam;
    }

    @Override
    public boolean isPlayback() {
        return true;
    }
}
