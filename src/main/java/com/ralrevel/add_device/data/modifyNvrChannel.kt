/*
 * Sends new connection settings for one NVR channel through the adapter: address, port,
 * credentials and channel number. It returns the response's success flag.
 */
package com.ralrevel.add_device.data

suspend fun DeviceAddBizRepository.modifyNvrChannel(
    deviceId: String,
    channelId: String,
    ipAddress: String,
    port: Int,
    userName: String,
    password: String,
    channel: String
): Boolean {
    val resp = adapter.modifyNvrChannel(
        deviceId,
        channelId = channelId,
        ipAddress = ipAddress,
        port = port,
        userName = userName,
        password = password,
        channel = channel
    )
    return resp.success
}
