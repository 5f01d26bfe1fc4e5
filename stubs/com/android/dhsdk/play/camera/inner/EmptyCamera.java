/*
 * Stand-in for the player SDK's empty camera (com.android.dhsdk.play.camera.inner): a placeholder
 * that holds a window without a source.
 */
package com.android.dhsdk.play.camera.inner;

public class EmptyCamera extends Camera {
    @Override
    public CameraParam getCameraParam() {
        return null;
    }

    @Override
    public boolean isPlayback() {
        return false;
    }
}
