/*
 * Decides whether the fisheye control should be left out for a camera.
 */
package com.mm.android.playphone.preview.camera.controlviews.land

import android.content.Context

import com.android.dhsdk.play.camera.inner.Camera
import com.mm.android.playmodule.helper.PlayHelper

/**
 * True when the camera reports the NoFisheye ability or matches any listed device type; checking
 * stops at the first match.
 */
private fun noShowFisheye(context: Context, camera: Camera) =
        PlayHelper.hasCameraAbility(context, camera, "NoFisheye")
                || PlayHelper.isCameraDeviceType(context, camera, 25)
                || PlayHelper.isCameraDeviceType(context, camera, 26)
                || PlayHelper.isCameraDeviceType(context, camera, 12)
                || PlayHelper.isCameraDeviceType(context, camera, 15)
                || PlayHelper.isCameraDeviceType(context, camera, 5)
