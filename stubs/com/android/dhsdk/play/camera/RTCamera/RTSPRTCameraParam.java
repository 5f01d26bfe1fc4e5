/*
 * Stand-in for the player SDK's parameters of a camera that plays live video over RTSP
 * (com.android.dhsdk.play.camera.RTCamera).
 */
package com.android.dhsdk.play.camera.RTCamera;

import com.android.dhsdk.play.camera.inner.RTSPBaseCameraParam;

public class RTSPRTCameraParam extends RTSPBaseCameraParam {
}
