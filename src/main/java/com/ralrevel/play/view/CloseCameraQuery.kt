/*
 * Asks SimpleStatusPlayerView for the closeCamera state of one device channel and returns its
 * result string unchanged. The switch is sent as "true"/"false" text and a null device ID as an
 * empty string.
 */
package com.ralrevel.play.view

import com.ralrevel.play.bean.DevicePlayEntity

/**
 * - 以 "closeCamera" 及开关值（"true"/"false"）调用 SimpleStatusPlayerView 的接口，返回其结果字符串。
 * - 设备 ID 为空时传空字符串。
 */
internal suspend fun queryCloseCameraState(
    view: SimpleStatusPlayerView,
    devicePlayEntity: DevicePlayEntity,
    openPrivateMode: Boolean
): String {
    return view.queryEnableState(
        devicePlayEntity.deviceId ?: "",
        devicePlayEntity.channelId.toString(),
        "closeCamera",
        if (openPrivateMode) "true" else "false"
    )
}
