/*
 * Hides the loading state and re-delivers the enabled areas cached by getAreaRoomInfo, passing
 * null when that cache is empty.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean

internal fun ChannelEditDetailModel.notifyAreaRoomInfoDelay(callback: ((ArrayList<AreaRoomBean>?) -> Unit)?){
    showLoading.postValue(false)
    if (cachedAreaRooms.size > 0) {
        callback?.invoke(cachedAreaRooms)
    } else {
        callback?.invoke(null)
    }
}
