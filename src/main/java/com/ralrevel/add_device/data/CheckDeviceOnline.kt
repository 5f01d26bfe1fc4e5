/*
 * Asks the adapter for a serial number's online status and returns true only when the call
 * succeeds and the status is "online" or "sleep".
 */
package com.ralrevel.add_device.data

import com.ralrevel.add_device.data.network.SmbDeviceAdapterImpl

class CheckDeviceOnline(
    private val sn: String,
) {
    suspend fun execute(): Boolean {
        val response = SmbDeviceAdapterImpl.getInstance().getDeviceOnlineStatus(sn)
        if (response != null && response.success) {
            val status = response.data?.status
            if (status == "online" || status == "sleep") {
                return true
            }
        }
        return false
    }
}
