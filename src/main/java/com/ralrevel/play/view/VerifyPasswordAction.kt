/*
 * Suspending action that asks the device provider to verify a password for the device, passing the
 * key error type and the play entity's login name, and returns the provider's result unchanged.
 */
package com.ralrevel.play.view

import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.play.VerifyPasswordResult
import com.ralrevel.common.PlayKeyErrorType
import com.ralrevel.play.bean.DevicePlayEntity
import com.fendarel.RouterManager

internal class VerifyPasswordAction(
    private val deviceEntity: DeviceEntity,
    private val keyErrorType: PlayKeyErrorType,
    private val devicePlayEntity: DevicePlayEntity,
    private val pwd: String
) {
    suspend operator fun invoke(): VerifyPasswordResult {
        return RouterManager.smbPlayerApi.verifyPassword(
            deviceEntity,
            keyErrorType,
            devicePlayEntity.devLoginName ?: "",
            pwd
        )
    }
}
