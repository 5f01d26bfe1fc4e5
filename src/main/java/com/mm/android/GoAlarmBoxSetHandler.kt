/*
 * Opens alarm box screens chosen by routeType, after decoding the DeviceEntity JSON string
 * argument with Gson. Route 0x1F starts adding a device, 0x04 opens binding and 0x0E opens device
 * details; any other routeType decodes the entity and does nothing else.
 */
package com.mm.android

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.utils.LogUtil
import flutterbridge.ApiRequestManager
import flutterbridge.RecordConverter
import session.AppManager

/**
 * 报警盒相关界面跳转
 */
class GoAlarmBoxSetHandler : ApiRequestManager("go_AlarmBoxSet") {
    override fun call(param: Map<String, Any>, result: RecordConverter) {
        val routeType = param["routeType"] as Int
        val deviceEntity = param["DeviceEntity"] as String
        val entity: DeviceEntity = Gson().fromJson(deviceEntity, DeviceEntity::class.java)

        when (routeType) {
            0x1F -> {
                //跳转绑定报警盒的副界面
                val backUrl = param["backUrl"] as String?
                val wiredSourceStepOneImage = param["wiredUrl"] as String?
                entity.deviceType = 11
                // The two image URLs are packed into one JSON object string; a missing URL is
                // added as a JSON null by addProperty.
                val imageObject = JsonObject()
                imageObject.addProperty("deviceManagerAddDevice", backUrl)
                imageObject.addProperty("wiredSourceStepOneImage", wiredSourceStepOneImage)
                val deviceModelImageJson = imageObject.toString()
                LogUtil.d("flutter", "deviceModelImageJson = $deviceModelImageJson")
                AppManager.getDeviceService().startAddDevice(entity, deviceModelImageJson)
            }
            // Binding receives the raw arguments as well as the decoded entity.
            0x04 -> {
                //跳转绑定报警盒的主界面
                AppManager.getDeviceService().goBindAlarmBox(param as MutableMap<String, Any>, entity)

            }
            0x0E -> {
                //跳转到报警盒设备信息界面
                val sn = entity.sn
                // Only the serial number from the decoded entity is used here.
                AppManager.getDeviceService().goDeviceDetail(sn)

            }
        }
    }
}
