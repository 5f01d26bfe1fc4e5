/*
 * Deletes an area entry on the device by its id with setCloudUpgrade, in the caller's coroutine
 * scope. On success it removes the entry from the caller's list on the main thread and passes that
 * list to the callback. A failed result or a BusinessException posts a tip instead.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model

import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * There is no dispatcher switch, so the blocking request runs on whatever dispatcher the receiver
 * scope uses.
 */
internal suspend fun CoroutineScope.deleteAreaBlock(
    deviceId: String?,
    devUser: String?,
    devPassword: String?,
    areaRoomBean: AreaRoomBean,
    model: ChannelEditDetailModel,
    areaRoomList: MutableList<AreaRoomBean>,
    callback: ((MutableList<AreaRoomBean>) -> Unit)?) {
    try {
        // Device request with a 15000 ms timeout; the list is updated on the main thread
        if (session.AppManager2.getDeviceCloudApi().setCloudUpgrade(deviceId, devUser, devPassword, areaRoomBean.id, 15000)) {
            // The launch runs in the receiver scope, so this function may return before the list
            // is updated.
            launch(Dispatchers.Main) {
                model.showLoading.postValue(false)
                // The caller's list is changed in place, and the callback receives that same list
                // instance.
                areaRoomList.remove(areaRoomBean)
                callback?.invoke(areaRoomList)
            }
        }else{
            model.toastTip.postValue(StringRes2.emap_save_failed)
        }
    }catch (e: BusinessException) {
        model.toastTipStr.postValue(UniBusinessErrorTip.getErrorTip(e,model.getApplication()))
    }
    model.showLoading.postValue(false)
}
