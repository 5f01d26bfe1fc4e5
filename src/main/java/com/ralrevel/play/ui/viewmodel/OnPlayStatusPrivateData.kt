/*
 * Switches a window's private-data rendering and auto tracking together, turning both on only when
 * the current channel's electronMultiplierStatus is exactly 1.
 */
package com.ralrevel.play.ui.viewmodel

import com.ralrevel.play.bean.DevicePlayEntity

internal fun MultiWindowPreviewViewModel.onPlayStatusPrivateData(entity: DevicePlayEntity, winIndex: Int) {
    // Any other value, including 0, turns both off.
    if (entity.currentChannel.electronMultiplierStatus == 1)
    {
        playManagerProxy.renderPrivateData(winIndex, 1)
        playManagerProxy.enableAutoTrack(winIndex, true, 0)
    }
    else
    {
        playManagerProxy.renderPrivateData(winIndex, 0)
        playManagerProxy.enableAutoTrack(winIndex, false, 0)
    }
}
