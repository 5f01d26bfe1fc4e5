/*
 * Listener for device events: privacy mode, online state, verify keys and credentials, removal,
 * connection state, playback events and channel renames.
 */
package app.device3

interface DeviceCallback {
    fun onPrivateModeChanged(deviceSN: String, channelId: Int?, isPrivateMode: Boolean)
    fun onDeviceVerifyKey(did: String, vk: String)
    /**
     * offlineTime is always passed, but offlineTimeStr may be null.
     */
    fun onDeviceOnlineChanged(
        deviceSN: String,
        channelId: Int?,
        isOnline: Boolean,
        offlineTime: Long,
        offlineTimeStr: String?
    )

    fun onDeviceCredentials(
        did: String,
        pwd: String
    )

    fun onDeviceRemoved(deviceSN: String)
    fun onConnectionChanged(isConnected: Boolean)
    fun onPlayEvent(event: String, playHandle: Long, code: String)
    fun onChannelRenamed(id: String, channelId: String, updatedName: String)
}
