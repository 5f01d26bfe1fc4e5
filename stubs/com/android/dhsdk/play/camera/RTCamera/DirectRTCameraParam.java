/*
 * Stand-in for the player SDK's parameters of a camera that plays live video from a device logged
 * in to directly (com.android.dhsdk.play.camera.RTCamera).
 */
package com.android.dhsdk.play.camera.RTCamera;

import com.android.dhsdk.play.camera.inner.DirectBaseCameraParam;
import com.android.dhsdk.play.common.LoginExtInfo;

public class DirectRTCameraParam extends DirectBaseCameraParam<LoginExtInfo> {
}
