/*
 * Hands what native pages report about an alarm hub and its partitions on to the Flutter pages
 * that show them: each report leaves through FlutterEventBridge.sendToFlutter under the name of
 * the report, its values in the map (a device as its JSON form).
 */
package com.mm.android.phone.flutter.event.ext

import com.google.gson.Gson
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.flutter.ArcPartSettingEvent
import com.mm.android.phone.flutter.FlutterEventBridge

object ArcPartSettingEventReceiver {

    fun setCurrentTab(tab: String?) {
        send("setCurrentTab", mapOf("tab" to tab))
    }

    fun setCountryCode(countryCode: String?) {
        send("setCountryCode", mapOf("countryCode" to countryCode))
    }

    fun setLastError(errorMsg: String?) {
        send("setLastError", mapOf("errorMsg" to errorMsg))
    }

    fun postSettingEvent(event: ArcPartSettingEvent) {
        send("postSettingEvent", event.param)
    }

    fun applyDeviceConfig(configs: Map<Any?, Any?>?, deviceEntity: DeviceEntity?) {
        send("applyDeviceConfig", mapOf("configs" to configs, "deviceEntity" to Gson().toJson(deviceEntity)))
    }

    fun bindDevice(deviceEntity: DeviceEntity?, randomCode: String?) {
        send("bindDevice", mapOf("deviceEntity" to Gson().toJson(deviceEntity), "randomCode" to randomCode))
    }

    fun updateExtras(extras: Map<Any?, Any?>?) {
        send("updateExtras", mapOf("extras" to extras))
    }

    private fun send(method: String, map: Map<String, Any?>) {
        FlutterEventBridge.getInstance().sendToFlutter(method, HashMap(map))
    }
}
