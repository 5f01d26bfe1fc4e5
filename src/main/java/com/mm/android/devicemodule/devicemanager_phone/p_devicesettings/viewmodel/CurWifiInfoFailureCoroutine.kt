/*
 * Reports the Wi-Fi info as unavailable, with no data, when the fetch fails.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo

fun curWifiInfoFailureCoroutine(callback: ((isAvailable: Boolean, info: CurWifiInfo?) -> Unit)?, ) {
    callback?.invoke(false, null)
}
