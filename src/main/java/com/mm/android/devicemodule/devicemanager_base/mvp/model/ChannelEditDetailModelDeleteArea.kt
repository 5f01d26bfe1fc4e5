/*
 * Runs the area deletion on the IO dispatcher so the suspending caller never blocks the main
 * thread, then hands off to deleteAreaRoomInfo.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChannelEditDetailModel.deleteArea(deviceId: String?, devUser: String?, devPassword: String?, areaRoomBean: AreaRoomBean, areaRoomList: MutableList<AreaRoomBean>, callback: ((MutableList<AreaRoomBean>) -> Unit)?) = withContext(Dispatchers.IO){
    // The model itself is passed on explicitly, along with the list and callback.
    deleteAreaBlock(deviceId, devUser, devPassword, areaRoomBean,
        this@deleteArea, areaRoomList, callback)
}
