/*
 * Deletes each listed channel of a device one call at a time and returns true once every call
 * returns, including for an empty list.
 */
package com.ralrevel.add_device.data

class DeleteDeviceChannel(
    private val channels: List<String>,
    private val sn: String,
    private val autoReset: Boolean,
) {
    suspend fun execute(): Boolean {
        for (channel in channels) {
            DeviceAddBizRepository.adapter.deleteDeviceChannel(
                sn,
                channel,
                autoReset
            )
        }
        return true
    }
}
