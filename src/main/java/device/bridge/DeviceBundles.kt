/*
 * Builds the argument Bundle that Flutter device pages receive; DeviceNavigationBridge wraps it in
 * a FlutterExEvent and posts it.
 */
package device.bridge

import com.mm.android.mobilecommon.utils.JsonUtil
import android.os.Bundle
import com.ralrevel.bean.ChannelEntity
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.bean.OpenSource
import com.ralrevel.common.DeviceType

/**
 * Flutter 设备页面参数构造工具
 *
 * 所有方法只构造参数，不负责跳转。跳转由 DeviceNavigationBridge 统一处理。
 */
object DeviceBundles {

    /**
     * 构造 channel 或 device 的通用 Bundle
     */
    fun buildDeviceBundle(entity: IDeviceEntity, source: OpenSource?): Bundle {
        val bundle = Bundle()
        // An AP channel is sent as a thin AP: its parent device id is the controller id and its
        // channel id serves as deviceId. Other entities use their sn.
        if (entity is ChannelEntity && entity.deviceType == DeviceType.AP) {
            bundle.putString("isThinAP", "true")
            bundle.putString("acID", entity.parentDeviceId)
            bundle.putString("deviceId", entity.channelId)
            bundle.putString("deviceName", entity.deviceName)
        } else {
            bundle.putString("deviceId", entity.sn)
            bundle.putString("deviceName", entity.deviceName)
        }
        // index is 0 for HOME_PAGE and 1 for DEVICE_MORE; for any other or null source the key is
        // left out.
        when (source) {
            OpenSource.HOME_PAGE -> bundle.putInt("index", 0)
            OpenSource.DEVICE_MORE -> bundle.putInt("index", 1)
            else -> {}
        }
        bundle.putString("deviceInfo", JsonUtil.toJson(entity))
        return bundle
    }
}
