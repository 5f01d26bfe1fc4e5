/*
 * Presenter contract for a device's doors: loading its door channels and opening one door by its
 * index.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.mvp.IBasePresenter

interface BlueCardDoorPresenter : IBasePresenter {
    fun loadDoorChannels(deviceEntity: DeviceEntity?)
    fun openDoor(deviceEntity: DeviceEntity?, doorIndex: Int)
}
