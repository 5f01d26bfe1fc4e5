/*
 * Records a privacy message for a device. On the IO dispatcher it caches the first channel for the
 * serial, sets the privacy flag from the message type and saves the camera status to the database.
 * Privacy mode is then applied to the view only when it is the current window.
 */
package com.mm.android.playphone.preview.camera.controlviews.land

import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao
import session.AppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlayBottomControlViewHorNew.judgeShowPrivacyIcon(
    isCurWindow: Boolean,
    msgType: String,
    deviceSn: String
) {
    withContext(Dispatchers.IO) {
        //更新db
        val channelDao = ChannelDao.getInstance(
            getHostContext(),
            AppManager.getInstance().getUsername(3)
        )
        val channelEntityList = channelDao.getChannelListBySN(deviceSn)
        // An unknown serial writes nothing, but the window update below still runs.
        if (channelEntityList != null && channelEntityList.size>0) {
            setChannelEntity(channelEntityList[0])
            setPrivacyFlag("closeCamera" == msgType)
            getChannelEntity()!!.cameraStatus =
                if (isPrivacyMode()) "on" else "off"
            channelDao.updateChannel(getChannelEntity())
        }
    }
    if (isCurWindow) {
        // This runs after withContext returns, so the database write has already finished.
        setPrivacyMode("closeCamera" == msgType)
    }
}
