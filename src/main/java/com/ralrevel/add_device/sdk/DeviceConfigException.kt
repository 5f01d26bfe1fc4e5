/*
 * Carries a numeric failure code, optional text and optional cause out of the device setup steps;
 * the exception message joins code and text.
 */
package com.ralrevel.add_device.sdk

class DeviceConfigException(
    val errorCode: Int,
    val errorMsg: String? = null,
    val throwable: Throwable? = null
) : Exception("$errorCode $errorMsg", throwable) {

    companion object {
        const val SEARCH_FAIL = 1
        const val CONFIG_WIFI_FAIL = 2
        const val DEVICE_PASSWORD = 3
        const val DEVICE_INIT_FAIL = 5
        const val BLE_CONNECT_FAILED = 7
        const val BLE_WIFI_PWD_FAILED = 9
    }

}
