/*
 * Looks up the current device's channels by serial number, caches the first one in the view and
 * reports whether its stored camera status is "on".
 */
package com.mm.android.playphone.preview.camera.controlviews.land

import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao
import session.AppManager

suspend fun PlayBottomControlViewHorNew.judgeShowPrivacyIconResult(): Boolean {
    val channelDao = ChannelDao.getInstance(
        getHostContext(),
        AppManager.getInstance().getUsername(3)
    )
    val channelEntityList = channelDao.getChannelListBySN(getDevice()?.cloudDevice?.sn)
    // A null or empty channel list caches nothing and gives false.
    if (channelEntityList != null && channelEntityList.size > 0) {
        setChannelEntity(channelEntityList[0])
        return "on" == getChannelEntity()?.cameraStatus
    }
    return false
}
