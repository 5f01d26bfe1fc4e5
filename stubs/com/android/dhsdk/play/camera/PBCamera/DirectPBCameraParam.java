/*
 * Stand-in for the player SDK's parameters of a camera that plays recordings from a device logged
 * in to directly (com.android.dhsdk.play.camera.PBCamera).
 */
package com.android.dhsdk.play.camera.PBCamera;

import com.android.dhsdk.play.camera.inner.DirectBaseCameraParam;
import com.android.dhsdk.play.common.LoginExtInfo;

public class DirectPBCameraParam extends DirectBaseCameraParam<LoginExtInfo> {
}
