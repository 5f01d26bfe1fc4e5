/*
 * Tells whether a camera matches device type 12, via PlayHelper.
 */
package com.mm.android.playphone.preview.camera.controlviews.land

import android.content.Context

import com.android.dhsdk.play.camera.inner.Camera
import com.mm.android.playmodule.helper.PlayHelper

private fun isVto(context: Context, camera: Camera) =
        PlayHelper.isCameraDeviceType(context, camera, 12)
