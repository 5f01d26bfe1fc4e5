/*
 * The awake-time screen's requests: load and save the device's wake-up ranges, and wake the device
 * before retrying request type 1 (load) or 2 (save).
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.mvp.IBasePresenter

interface AwakeTimeQuantumPresenterApi : IBasePresenter {
    fun loadSchedule(device: Device)

    fun saveSchedule(device: Device, timeList: MutableList<TimeRange>)

    fun prepareRetry(device: Device, requestType: Int)
}
