/*
 * Stand-in for the player SDK's parameters of a camera that plays recordings over RTSP
 * (com.android.dhsdk.play.camera.PBCamera).
 */
package com.android.dhsdk.play.camera.PBCamera;

import com.android.dhsdk.play.camera.inner.RTSPBaseCameraParam;

public class RTSPPBCameraParam extends RTSPBaseCameraParam {
}
