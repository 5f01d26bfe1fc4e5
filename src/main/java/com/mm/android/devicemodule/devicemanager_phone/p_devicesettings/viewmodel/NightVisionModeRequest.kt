/*
 * Loads night-vision modes for one channel or all channels of a device. A background step builds
 * the channel list and calls DeviceConfigApi. It then pairs the returned modes with channel
 * numbers and passes the pair to the callback. A launching wrapper drives showLoading around that
 * step.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import app.api.legacy.DeviceConfigApi
import com.mm.android.devicemodule.devicemanager_phone.bean.NightVisionModeBean
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

private suspend fun DeviceFunctionCombineViewModel.getNightVisionModeInBackground(
    channelNum: Int,
    device: DeviceEntity,
    callback: Function1<NightVisionModeBean?, Unit>?
) {
    val channelTypeList = mutableListOf<ChannelEntity>()
    // -1 queries every channel of the device
    if (channelNum == -1) {
        val applicationContext = AppManager2.getAppProvider().getAppContext()
        // The argument 3 is passed through unchanged to the account provider.
        val userName = AppManager2.getAccountProvider().getUsername(3)
        channelTypeList.addAll(
            ChannelDao.getInstance(
                applicationContext,
                userName
            ).getChannelListBySN(device.sn)
        )
        // The channel order fixed here is the order sent to the API and the order of the channels
        // list in the bean built below.
        channelTypeList.sortWith(PtzSupportComparator())
    } else {
        // A bare entity carrying only the channel number is enough to address that single channel
        // in the request.
        channelTypeList.add(ChannelEntity().apply { num = channelNum })
    }

    val nightVisionModeList = DeviceConfigApi.getNightVisionMode(device, channelTypeList)
    // A null mode list from the API skips both the bean and the callback, so the caller is never
    // told.
    nightVisionModeList?.let {
        NightVisionModeBean().apply {
            // For example, requested channels 2 and 0 give channels [2, 0], in the same order as
            // the request list.
            channels = channelTypeList.map {
                it.num
            }
            beans = nightVisionModeList
        }
    }?.apply {
        callback?.invoke(this)
    }
}

fun DeviceFunctionCombineViewModel.getNightVisionMode(
    scope: CoroutineScope,
    channelNum: Int,
    device: DeviceEntity,
    callback: Function1<NightVisionModeBean?, Unit>?
) {
    scope.launch {
        // showLoading is posted rather than set, because the later updates come after a switch
        // back from the IO dispatcher.
        showLoading.postValue(true)
        try {
            withContext(Dispatchers.IO) {
                getNightVisionModeInBackground(channelNum, device, callback)
            }
            showLoading.postValue(false)
        } catch (e: BusinessException) {
            showLoading.postValue(false)
        }
    }
}
