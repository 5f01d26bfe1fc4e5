/*
 * One device found by the Bluetooth LE search: the scan record it came from and the serial number,
 * name, model and type key read from it.
 */
package com.ralrevel.add_device.data.model

import ble.BlueScanRecord

data class ScannedDevice(
    val scanInfo: BlueScanRecord,
    val serialNumber: String,
    val deviceName: String? = null,
    val deviceModel: String = "",
    val deviceTypeKey: String? = null,
)
