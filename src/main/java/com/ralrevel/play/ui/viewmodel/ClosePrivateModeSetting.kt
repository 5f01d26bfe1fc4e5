/*
 * Turns private mode on or off by setting the channel's closeCamera function to the string form of
 * openPrivateMode.
 */
package com.ralrevel.play.ui.viewmodel

import com.ralrevel.play.bean.DevicePlayEntity

internal fun MultiWindowPreviewViewModel.closePrivateModeSetting(
    devicePlayEntity: DevicePlayEntity, openPrivateMode: Boolean
) = setChannelFunctionEnableRemote(
    devicePlayEntity.deviceId ?: "",
    devicePlayEntity.channelId.toString(),
    "closeCamera",
    if (openPrivateMode) "true" else "false"
)
