package com.ralrevel.home.ui

import com.fendarel.RouterManager
import com.fendarel.RouterProviders
import com.ralrevel.common.DeviceType
import com.ralrevel.home.manager.DeviceManager
import com.squareup.picasso.Picasso
import com.galtedex.core.utils.ActivityUtils
import com.galtedex.core.utils.PlayUrlBuilder
import home.HomeContract
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// 清除设备截图缓存并通知刷新
object SnapshotManager {

    /**
     * Works only on a device that findDeviceWithCard resolves from deviceId and fromCloud; if none
     * is found, nothing is done and no refresh is posted.
     */
    fun clearAndNotifyRefresh(deviceId: String, channelId: String, fromCloud: Boolean) {
        // An empty deviceId returns before any lookup.
        if (deviceId.isEmpty()) {
            return
        }
        val entity = DeviceManager.findDeviceWithCard(deviceId, fromCloud);
        entity?.let {
            if (it.isDoubleCamera) {
                // Double-camera devices use the first two paths that buildPlayUrls returns, so it
                // must return at least two.
                val path = PlayUrlBuilder.buildPlayUrls(it, deviceId, channelId)
                Picasso.with(ActivityUtils.getApplication()).invalidate(File(path[0]))
                Picasso.with(ActivityUtils.getApplication()).invalidate(File(path[1]))
            } else {
                Picasso.with(ActivityUtils.getApplication())
                    .invalidate(File(RouterProviders.multiWindowPlay.getDeviceSnapshotFilePath(deviceId, channelId) ?: ""))
                // For an NVR, only the channel whose channelId matches is flagged; if none
                // matches, nothing is flagged.
                if (it.deviceType == DeviceType.NVR) {
                    val channel = it.channels.firstOrNull() { channel -> channel.channelId == channelId }
                    channel?.setDataChangeFlag()
                }
            }

            // 更新界面
            MainScope().launch {
                // The refresh runs on the main scope 500 ms later, after this method has returned.
                delay(500)
                // Uses the entity's own fromCloud() value rather than the fromCloud parameter.
                RouterManager.getDeviceRouter().refreshHomeItem(
                    deviceId,
                    it.fromCloud()
                )
            }
        }
    }
}
