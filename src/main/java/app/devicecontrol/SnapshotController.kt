/*
 * Declares snapshot clearing, snapshot file-path and URL building, and per-device password
 * caching.
 */
package app.devicecontrol

interface SnapshotController {
    fun clearSnapshot()

    fun getDeviceSnapshotFilePath(deviceId: String?, channelId: String?, screenshotSavePath: String? = null): String?

    fun cacheDevicePwd(deviceId: String?, pwd: String)

    fun buildFullSnapshotUrl(deviceId: String): String
}
