/*
 * Registers a device for error-check and then message subscriptions in the repository, using the
 * credentials, type and abilities held in its DeviceModel.
 */
package com.ralrevel.add_device.data

import com.ralrevel.add_device.data.model.DeviceModel

class DmssSubscribe(
    private val deviceModel: DeviceModel,
) {
    suspend fun execute() {
        DeviceAddBizRepository.subscribeDeviceErrorCheckFor(
            deviceModel.deviceSuffix,
            deviceModel.loginRole,
            deviceModel.getLoginCode(),
            deviceModel.deviceType,
            deviceModel.abilityValues,
        )
        DeviceAddBizRepository.subscribeMessageFor(deviceModel.deviceSuffix)
    }
}
