/*
 * Presenter contract that loads a device's open-door records, starting from the given offset.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.mvp.IBasePresenter

interface OpenRecordPresenter : IBasePresenter {

    fun loadOpenRecords(deviceEntity: DeviceEntity, offset: Int)
}
