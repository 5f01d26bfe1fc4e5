/*
 * Renames a device through the adapter singleton; a missing or failed response returns false.
 */
package com.ralrevel.add_device.data

import com.ralrevel.add_device.data.network.SmbDeviceAdapterImpl

/**
 * 修改设备名
 */
suspend fun DeviceAddBizRepository.modifyDevName(deviceId: String, name: String): Boolean {
    val resp = SmbDeviceAdapterImpl.instance.modifyDeviceName(deviceId, name)
    return resp?.success == true
}
