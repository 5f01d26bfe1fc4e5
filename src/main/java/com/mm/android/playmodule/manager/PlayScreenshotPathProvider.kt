/*
 * Decides where a play window's screenshot is saved. It prefers a path from the router provider,
 * keyed by the camera's device serial and channel id, and otherwise defers to the base
 * ScreenshotPathProvider.
 */
package com.mm.android.playmodule.manager

import com.android.dhsdk.play.PlayManagerProxy
import com.fendarel.RouterManager
import com.ralrevel.play.bean.DevicePlayEntity
import screenshot.ScreenshotPathProvider

/**
 * 监控截图路径提供类
 */
class PlayScreenshotPathProvider(
    getDevicePlayEntity: (Int, Int) -> DevicePlayEntity?,
    private val playManager: PlayManagerProxy,
) : ScreenshotPathProvider(getDevicePlayEntity) {

    override fun getScreenshotFilePath(winIndex: Int, subIndex: Int): String {
        var filePath: String? = null
        val windowInfo = playManager.getPlayerWindowInfo(winIndex)
        if (windowInfo != null) {
            var camera = windowInfo.camera
            // 子窗口使用子相机
            if (subIndex == 1) {
                camera = camera.childCamera
            }
            if (camera != null) {
                val sn = camera.deviceSN
                val channelId = camera.channelId
                if (!sn.isNullOrEmpty()) {
                    filePath = RouterManager.smbPlayerApi
                        .getScreenshotPath(sn, channelId.toString())
                }
            }
        }
        // A missing window, camera or serial, or an empty router path, all end in the base-class
        // path.
        if (!filePath.isNullOrEmpty()) return filePath
        return super.getScreenshotFilePath(winIndex, subIndex)
    }
}
