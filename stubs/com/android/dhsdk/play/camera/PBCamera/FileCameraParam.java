/*
 * Stand-in for the player SDK's parameters of a camera that plays a local file
 * (com.android.dhsdk.play.camera.PBCamera): the file's path and type.
 */
package com.android.dhsdk.play.camera.PBCamera;

import com.android.dhsdk.play.camera.inner.CameraParam;

public class FileCameraParam extends CameraParam {
    private String filePath;
    private int fileType;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    @Override
    public String getDeviceSN() {
        return null;
    }
}
