/*
 * Binds a device to a store through the SMB device adapter and returns the response's success
 * flag. It builds a display name, then encrypts the login code and network type using the current
 * user's id and a string of that id joined to the session token. A BusinessException is passed
 * through DeviceAddBizRepository.unwrapBusinessException before being rethrown.
 */
package com.ralrevel.add_device.data

import com.talberel.base.business.BusinessException
import com.fendarel.RouterManager
import com.ralrevel.add_device.data.model.DeviceModel
import com.ralrevel.add_device.data.network.SmbDeviceAdapterImpl
import com.ralrevel.add_device.utils.BindThirdAccountPresenter

class BindDevice(
    private val deviceModel: DeviceModel,
    private val storeId: String,
) {
    suspend fun execute(): Boolean {
        // The name is the type, a dash, then at most four characters of the suffix, so type "IPC"
        // with suffix "ABCDEFG" gives "IPC-ABCD", and a shorter suffix is used whole.
        val deviceName =
            deviceModel.deviceType + "-" + deviceModel.deviceSuffix.take(4)
        val userProvider = RouterManager.getUserProvider()
        val userId = userProvider.userInfo.userId
        val userName =
            userId + userProvider.token
        val loginName: String =
            BindThirdAccountPresenter.encrypt(
                userName,
                userId.toString(), deviceModel.getLoginCode()
            )
        val networkType =
            BindThirdAccountPresenter.encrypt(
                userName,
                userId.toString(),
                deviceModel.networkType
            )
        return try {
            // A null network type or serial number is sent as an empty string.
            val response = SmbDeviceAdapterImpl.getInstance().bindDevice(
                deviceName, loginName, deviceModel.deviceSuffix, storeId,
                deviceModel.loginRole, networkType ?: "", deviceModel.serialNumber ?: "", deviceModel.deviceType
            )
            response.success
        } catch (e: Exception) {
            if (e is BusinessException) {
                // Only BusinessException is unwrapped, and every other exception propagates
                // unchanged.
                throw DeviceAddBizRepository.unwrapBusinessException(e)
            }
            throw e
        }
    }
}
