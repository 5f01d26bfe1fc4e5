/*
 * Fetches a device's area and room list with a blocking service call. It keeps the full result in
 * areaRooms and only the enabled entries in cachedAreaRooms, then reports back on the main thread
 * through the given scope. The callback gets null when the call throws, returns nothing, or no
 * entry is enabled, so callers need only one null check.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model

import session.AppManager2
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun ChannelEditDetailModel.getAreaRoomInfo(scope: CoroutineScope, deviceId: String?, devUser: String?, devPassword: String?,
                                           callback: ((ArrayList<AreaRoomBean>?) -> Unit)?){
    try {
        // The cache is reset before the call, so a failed or empty fetch leaves no stale entries
        // for notifyAreaRoomInfoDelay to hand out.
        cachedAreaRooms = ArrayList()
        val areaRoomBeans = AppManager2.getDeviceService().listAreaRooms(deviceId, devUser, devPassword, 15000)
        if (areaRoomBeans != null) {
            areaRooms = areaRoomBeans
            // only enabled areas are handed to the callback
            for (item in areaRoomBeans) {
                if (item.isEnable) {
                    cachedAreaRooms.add(item)
                }
            }
            scope.launch (Dispatchers.Main){
                if (cachedAreaRooms.size > 0) {
                    callback?.invoke(cachedAreaRooms)
                } else {
                    callback?.invoke(null)
                }
            }

        } else {
            scope.launch (Dispatchers.Main){
                callback?.invoke(null)
            }
        }
    } catch (er: BusinessException) {
        scope.launch (Dispatchers.Main){
            callback?.invoke(null)
        }
        toastTipStr.postValue(UniBusinessErrorTip.getErrorTip(er, getApplication()))
    }

}
