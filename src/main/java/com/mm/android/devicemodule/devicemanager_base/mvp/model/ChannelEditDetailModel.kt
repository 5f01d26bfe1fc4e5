/*
 * Fetches a device's part information and its area-room list on the IO dispatcher, then passes the
 * results to optional callbacks on the main dispatcher. Each method raises a loading flag before
 * the work and clears it afterward. Failures are reported through posted toast values, and the
 * callback receives null when nothing usable came back. The area-room method also stores the full
 * list and an enabled-only subset on the model.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import manager.AppManager2
import res.StringRes

class ChannelEditDetailModel {

    /**
     * 获取指定通道号的通道信息
     */
    fun getChannelList(deviceId: String, userName:String, password:String, sn:String, callback: ((channelInfo: ArcPartInfo?) -> Unit)?) {
        showLoading.postValue(true)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // This is a blocking call that takes a 15000 timeout argument. A null result
                    // counts as failure, and a BusinessException becomes an error text.
                    val channelInfo = AppManager2.getDeviceManager().getPartInfo(deviceId, userName, password, sn, 15000)
                    if (channelInfo != null) {
                        // Coroutines launched here are children of the withContext scope, so
                        // withContext waits for them to finish before it returns.
                        launch(Dispatchers.Main) {
                            showLoading.postValue(false)
                            callback?.invoke(channelInfo)
                        }
                    } else {
                        launch(Dispatchers.Main) {
                            toastTip.postValue(StringRes.emap_save_failed)
                            callback?.invoke(null)
                        }
                    }
                } catch (e: BusinessException) {
                    launch(Dispatchers.Main) {
                        toastTipStr.postValue(UniBusinessErrorTip.getErrorTip(e, application))
                        callback?.invoke(null)
                    }
                }
                // This runs after either branch, so the loading flag is cleared on every path.
                showLoading.postValue(false)
            }
        }
    }

    /**
     * 获取防区信息
     */
    @SuppressLint("CheckResult")
    fun getAreaRoomInfoDelay(deviceId:String, devUser:String, devPassword:String, callback: ((areaRooms: ArrayList<AreaRoomBean>?) -> Unit)?) {
        showLoading.postValue(true)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // The list is reset before the fetch, so a null result or an exception leaves
                    // it empty instead of holding entries from an earlier call.
                    cachedAreaRooms = ArrayList()
                    val areaRoomList = AppManager2.getDeviceManager().getAreaRoomList(deviceId, devUser, devPassword, 15000)
                    if (areaRoomList != null) {
                        // areaRooms keeps every entry, but cachedAreaRooms keeps only enabled
                        // ones. For example, three rooms with one disabled give the callback two.
                        this@ChannelEditDetailModel.areaRooms = areaRoomList
                        for (bean in areaRoomList) {
                            if (bean.isEnable) {
                                cachedAreaRooms!!.add(bean)
                            }
                        }
                        launch(Dispatchers.Main) { callback?.invoke(cachedAreaRooms) }
                    } else {
                        launch(Dispatchers.Main) { callback?.invoke(null) }
                    }
                } catch (e: BusinessException) {
                    launch(Dispatchers.Main){
                        callback?.invoke(null)
                    }
                    // The error text is posted after the null callback has been queued on the main
                    // dispatcher.
                    toastTipStr.postValue(UniBusinessErrorTip.getErrorTip(e, application))
                }
                showLoading.postValue(false)
            }
        }
    }
}
