/*
 * Opens the player for a home device or channel from an activity, the way a tap on its card does
 * (jumpToDevice). A loading view, when given, shows while the player is being opened. The player
 * page chooses its own orientation and mode, so isLandscape and playback go no further than here.
 */
package com.mm.android.playphone

import android.app.Activity
import app.loading.LoadingView
import com.mm.android.utils.jumpToDevice
import com.ralrevel.bean.IDeviceEntity

fun Activity.playDevice(
    item: IDeviceEntity,
    isLandscape: Boolean = false,
    playback: Boolean = false,
    loadingView: LoadingView? = null
) {
    loadingView?.showLoading()
    try {
        jumpToDevice(item, this, null, null)
    } finally {
        loadingView?.hideLoading()
    }
}
