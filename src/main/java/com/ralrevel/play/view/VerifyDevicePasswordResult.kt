/*
 * Verifies a device password for a SimpleStatusPlayerView. The verification request and its
 * success, failure and exception handlers are passed to launchCatchFlow, and each result it emits
 * goes to a VerifyPasswordCollector.
 */
package com.ralrevel.play.view

import com.ralrevel.bean.DeviceEntity
import com.ralrevel.common.PlayKeyErrorType
import com.ralrevel.play.bean.DevicePlayEntity
import com.galtedex.core.utils.launchCatchFlow

/**
 * Runs the password verification request and hands each emitted result to the collector.
 */
internal suspend fun SimpleStatusPlayerView.verifyDevicePasswordResult(
    deviceEntity: DeviceEntity,
    keyErrorType: PlayKeyErrorType,
    devicePlayEntity: DevicePlayEntity,
    pwd: String,
    winIndex: Int,
) {
    // The view itself is the collector's state, and the collector gets the same inputs as the
    // request plus winIndex. Because this is a suspend function, collect keeps it suspended until
    // the flow finishes.
    launchCatchFlow(
        { VerifyPasswordAction(deviceEntity, keyErrorType, devicePlayEntity, pwd)() },
        { ShowLoadingAction(this)() },
        { HideVerifyLoadingAction(this)() },
        VerifyFailureToast(this),
    )
        .collect(
            VerifyResultCollector(
                view = this,
                devicePlayEntity = devicePlayEntity,
                windowIndex = winIndex,
                keyErrorType = keyErrorType,
                pwd = pwd,
                deviceEntity = deviceEntity,
            ),
        )
}
