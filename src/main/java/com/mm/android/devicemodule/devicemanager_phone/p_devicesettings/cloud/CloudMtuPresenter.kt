/*
 * Drives the MTU screen: it fetches a device's network configuration, with a domain name that may
 * be null, and saves a chosen MTU.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud

import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.mvp.IBasePresenter

interface CloudMtuPresenter :IBasePresenter {
    fun queryNetworkConfig(domainName: String?, device: Device)
    fun saveDeviceMtu(device: Device, deviceMtuEntity: DeviceMtuEntity?)
}
