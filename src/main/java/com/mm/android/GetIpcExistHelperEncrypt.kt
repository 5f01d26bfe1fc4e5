/*
 * Answers get_IpcExist by checking whether a device channel is known, either in the current
 * account's stored device and channel tables or in the local device manager. Lookups run on an io
 * thread inside an Rx chain, and the one-entry exist map reaches the RecordConverter on the
 * Android main thread.
 */
package com.mm.android

import com.mm.android.mobilecommon.cloud.db.DeviceManager
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.utils.LogUtil
import flutterbridge.ApiRequestManager
import flutterbridge.RecordConverter
import session.AppManager
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class GetIpcExistHelperEncrypt : ApiRequestManager("get_IpcExist") {
    override fun call(param: Map<String, Any>, result: RecordConverter) {

        // Without deviceId and channelId nothing is looked up and no result is sent.
        if (!param.containsKey("deviceId") || !param.containsKey("channelId")) return

        Observable.just(1).map {
            val sn = param["deviceId"] as String
            val channel = param["channelId"] as Int
            val ip = param["ip"] as? String
            val device = DeviceDao.getInstance(
                AppManager.getDeviceService().getContext(),
                AppManager.getAccountService().getUsername(3)
            ).getDeviceBySN(sn)
            // The ip value is tried before the serial number, so a local device registered under
            // either key counts.
            var localDevice = ip?.let { DeviceManager.instance().getDeviceBySN(it) }
            if (localDevice == null) {
                localDevice = DeviceManager.instance().getDeviceBySN(sn)
            }
            val channelEntity =
                ChannelDao.getInstance(
                    AppManager.getDeviceService().getContext(),
                    AppManager.getAccountService().getUsername(3)
                )
                    .getChannelBySNAndNum(sn, channel)
            val existFlag: Boolean
            // Stored data needs both the device and channel rows; for example, a device row
            // without its channel and no local entry yields exist false.
            if (channelEntity != null && device != null) {
                existFlag = true
                LogUtil.d("flutter", "云端设备不为空")
            } else if (localDevice != null) {
                existFlag = true
                LogUtil.d("flutter", "本地设备不为空")
            } else {
                existFlag = false
            }
            val map = mutableMapOf<String, Boolean>()
            map["exist"] = existFlag
            LogUtil.d("flutter", "map == $map")
            map
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                result.onSuccess(it)
            }

    }
}
