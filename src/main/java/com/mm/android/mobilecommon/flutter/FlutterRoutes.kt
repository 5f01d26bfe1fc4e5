/*
 * Opens Flutter pages by name: the request goes out as a FlutterExEvent, which FlutterEventBridge
 * turns into the page.
 */
package com.mm.android.mobilecommon.flutter

import android.os.Bundle
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent
import org.greenrobot.eventbus.EventBus

object FlutterRoutes {

    /**
     * Opens the gateway care page of the device with serial number sn; params carry the device
     * info under json_param.
     */
    @JvmStatic
    fun launchGatewayCarePage(sn: String?, params: Bundle) {
        params.putString("sn", sn ?: "")
        EventBus.getDefault().post(FlutterExEvent("GatewayCarePage", params))
    }
}
