/*
 * Contract of the solar camera's awake setting: the view is told of a loaded work mode, a device
 * that must be woken first (3067), a failed load and the wake-up outcome; the model reads the work
 * mode and wakes the device.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode
import com.mm.android.mobilecommon.mvp.IBasePresenter
import com.mm.android.mobilecommon.mvp.IBaseView

interface DeviceAwakeSettingConstruct {
    interface IView : IBaseView {
        fun onWorkModeLoaded(workMode: SolarWorkMode)
        fun onWorkModeUnavailable()
        fun onWorkModeLoadFailed(errorTip: String)
        fun onWakeUpSuccess()
        fun onWakeUpFailed(errorTip: String)
    }

    interface IPresenter : IBasePresenter {
        fun getSolarIpcWorkMode(device: Device)
        fun wakeUpDevice(device: Device)
    }

    interface IModel {
        fun getSolarIpcWorkMode(device: Device): SolarWorkMode
        fun wakeUpDevice(device: Device): Boolean
    }
}
