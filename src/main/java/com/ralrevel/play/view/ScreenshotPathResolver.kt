/*
 * Resolves the file path for a player window's screenshot, preferring a path the router service
 * builds from the shown camera's device serial and channel id. A subIndex of 1 picks the window
 * camera's child camera instead. With no window info, no serial, or a null or empty path from the
 * service, it falls back to the inherited ScreenshotPathProvider result.
 */
package com.ralrevel.play.view

import com.android.dhsdk.play.PlayManagerProxy
import com.fendarel.RouterProviders
import com.ralrevel.play.bean.DevicePlayEntity
import screenshot.ScreenshotPathProvider

class ScreenshotPathResolver(
    getDevicePlayEntity: (Int, Int) -> DevicePlayEntity?,
    private val playManager: PlayManagerProxy
) : ScreenshotPathProvider(getDevicePlayEntity) {

    override fun getScreenshotFilePath(winIndex: Int, subIndex: Int): String {
        val path = playManager.getPlayerWindowInfo(winIndex)
            ?.let { window ->
                val camera = if (subIndex == 1) window.camera.childCamera else window.camera
                camera
            }
            ?.let { camera ->
                val deviceId = camera.deviceSN
                val channelId = camera.channelId
                if (!deviceId.isNullOrEmpty()) {
                    RouterProviders.playProvider.getScreenshotPath(deviceId, channelId.toString())
                } else {
                    null
                }
            }
        if (!path.isNullOrEmpty()) {
            return path
        }
        return super.getScreenshotFilePath(winIndex, subIndex)
    }
}
