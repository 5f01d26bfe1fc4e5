/*
 * Writes one DDNS configuration to a device, sending the original configuration list with it, and
 * returns whether the adapter's response succeeded.
 */
package com.ralrevel.add_device.data

import com.ralrevel.add_device.data.model.SmbDDNSConfigModel

import java.util.ArrayList

suspend fun DeviceAddBizRepository.setNetDDNSConfig(
    deviceId: String,
    ddnsConfig: SmbDDNSConfigModel,
    originalDDNSConfigList: ArrayList<SmbDDNSConfigModel>
): Boolean {
    val resp = adapter.setNetDDNSConfig(deviceId, ddnsConfig, originalDDNSConfigList)
    return resp.success
}
