/*
 * Holds one process-wide config, created lazily under a lock on first access. Its repository
 * defaults to DeviceDataBridge but can be reassigned.
 */
package com.ralrevel.home.datacenter

import app.device3.DeviceRepository
import kotlin.LazyThreadSafetyMode

class DataBridgeCenterConfig {
    var dataBridgeCenter: DeviceRepository = DeviceDataBridge()
    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DataBridgeCenterConfig() }
        val instance:DataBridgeCenterConfig by lazyInstance
    }

}
