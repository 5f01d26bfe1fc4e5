/*
 * Handles device access for the MTU screen: it resolves login ids, handles and domain names, and
 * sends an MTU configuration, reporting success as a Boolean.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud

import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.login.LoginHandle

interface CloudMtuModel {

    fun getLoginId(domainName: String?) :Int

    fun getLoginHandle2(device: Device): LoginHandle

    fun getDomainName(hLoginID: Long) :String?

    fun sendMtuConfig(hLoginID: Long, deviceMtuEntity: DeviceMtuEntity?) :Boolean
}
