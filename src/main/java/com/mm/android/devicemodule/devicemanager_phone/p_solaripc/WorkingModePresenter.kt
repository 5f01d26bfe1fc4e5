/*
 * Declares the presenter contract for loading a device's work mode and saving a time interval with
 * a day-or-night flag.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.mvp.IBasePresenter

interface WorkingModePresenter :IBasePresenter  {
    fun loadWorkMode(device: Device)
    fun saveTimeInterval(device: Device, timeInterval: String, dayOrNight: Int)

}
