/*
 * Stand-in for the player SDK's camera that plays a local video file
 * (com.android.dhsdk.play.camera.PBCamera).
 */
package com.android.dhsdk.play.camera.PBCamera;

import com.android.dhsdk.play.camera.inner.Camera;

public class FileCamera extends Camera {
    private final FileCameraParam cameraParam;

    public FileCamera(FileCameraParam cameraParam) {
        this.cameraParam = cameraParam;
    }

    @Override
    public FileCameraParam getCameraParam() {
        return cameraParam;
    }

    @Override
    public boolean isPlayback() {
        return true;
    }
}
