/*
 * Translates a Flutter defence status for a hub into a room_mode value and broadcasts it over
 * EventBus as an update_arc_device_arm_status event; no result is sent back.
 */
package com.mm.android

import android.os.Bundle
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.utils.LogUtil
import flutterbridge.ApiRequestManager
import flutterbridge.RecordConverter
import org.greenrobot.eventbus.EventBus

/**
 * 修改hub设备的布防状态
 */
class ChangeHubDefenceStatusHandler : ApiRequestManager("change_HubDefenceStatus") {
    override fun call(param: Map<String, Any>, result: RecordConverter) {

        if (!param.containsKey("deviceId") || !param.containsKey("defenceStatus")) {
            return
        }
        val deviceId: String = param["deviceId"] as String
        val defenceStatus = param["defenceStatus"] as Int
        LogUtil.d("flutter", "defenceStatus =$defenceStatus")
        // defenceStatus转换为room_mode的取值
        val mode: Int = when (defenceStatus) {
            0 -> 0
            1 -> 2
            2 -> 1
            else -> 2
        }
        val data = Bundle().apply {
            putString("deviceId", deviceId)
            putInt("room_mode", mode)
        }
        EventBus.getDefault().post(
            DeviceManagerCommonEvent("update_arc_device_arm_status", data)
        )
    }
}
