/*
 * Reads a solar camera's work mode and wakes it through the device provider; both calls block and
 * throw BusinessException on failure.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode
import session.AppManager2

class DeviceAwakeSettingModel : DeviceAwakeSettingConstruct.IModel {
    override fun getSolarIpcWorkMode(device: Device): SolarWorkMode =
        AppManager2.getDeviceProvider().getSolarWorkMode(device, TIMEOUT)

    override fun wakeUpDevice(device: Device): Boolean = AppManager2.getDeviceProvider().wakeUpDevice(device, TIMEOUT)

    companion object {
        private const val TIMEOUT = 60000
    }
}
