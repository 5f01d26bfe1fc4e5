/*
 * Turns a fetched Wi-Fi status into the availability callback, which reports available only when
 * the info is non-null and its link is enabled.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo

fun curWifiInfoSuccessCoroutine(curWifiInfo: CurWifiInfo?, callback: ((isAvailable: Boolean, info: CurWifiInfo?) -> Unit)?,
) {
    if (null != curWifiInfo && curWifiInfo.isLinkEnable) {
        callback?.invoke(true, curWifiInfo)
    } else {
        callback?.invoke(false, curWifiInfo)
    }
}
