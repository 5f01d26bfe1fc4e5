/*
 * Verifies a device password through the play service, passing only the play entity's login name
 * rather than the whole entity, and returns the result unchanged.
 */
package com.ralrevel.play.ui.viewmodel

import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.play.VerifyPasswordResult
import com.ralrevel.common.PlayKeyErrorType
import com.ralrevel.play.bean.DevicePlayEntity
import com.fendarel.RouterProviders

internal suspend fun verifyPasswordCall(
    deviceInfo: DeviceEntity,
    keyErrorType: PlayKeyErrorType,
    devicePlayInfo: DevicePlayEntity,
    password: String
): VerifyPasswordResult {
    return RouterProviders.playProvider.verifyPassword(deviceInfo, keyErrorType, devicePlayInfo.devLoginName ?: "", password)
}
