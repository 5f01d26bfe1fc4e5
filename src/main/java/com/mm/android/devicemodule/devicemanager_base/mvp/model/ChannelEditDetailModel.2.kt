/*
 * Runs channel edits from a ViewModel: each public method makes one cloud call on the IO
 * dispatcher inside viewModelScope and reports through three LiveData fields. Success invokes the
 * callback on the main thread. A false result posts a string id to toastTip, and a
 * BusinessException posts its message to toastTipStr. Every path then posts false to showLoading.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cm.AppManager
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.resources3.StringRes

class ChannelEditDetailModel(application: Application) : AndroidViewModel(application) {
    /*** 数据定义区 ***/
    val showLoading = MutableLiveData<Boolean>()
    /**
     * Carries a string-resource id, while toastTipStr carries text already resolved from a
     * business error.
     */
    val toastTip = MutableLiveData<Int>()
    val toastTipStr = MutableLiveData<String>()

    /*** 数据获取区 ***/
    fun modifyChannelName(
        deviceId: String,
        sn: String,
        channel: Int,
        name: String,
        callback: ((String) -> Unit)?
    ) {
        // If the ViewModel is cleared, viewModelScope cancels this work and the callback never
        // fires.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // The new name goes through changeDeviceTime, and on success the same name is
                    // passed back to the callback.
                    val success = AppManager.deviceCloudApi().changeDeviceTime(
                        deviceId,
                        sn,
                        channel,
                        name,
                        15000
                    )
                    if (success) {
                        // As a child of the withContext block, this runs before withContext
                        // returns, so the callback has already run when the final loading post
                        // happens.
                        launch(Dispatchers.Main) {
                            showLoading.postValue(false)
                            callback?.invoke(name)
                        }
                    } else {
                        toastTip.postValue(StringRes.emap_save_failed)
                    }
                } catch (e: BusinessException) {
                    // Only BusinessException is handled here, and any other exception leaves the
                    // coroutine.
                    toastTipStr.postValue(UniBusinessErrorTip.getErrorTip(e, getApplication<Application>()))
                }
                showLoading.postValue(false)
            }
        }
    }

    fun setIntensityCheck(
        deviceId: String,
        sn: String,
        channel: Int?,
        state: Boolean,
        callback: ((Boolean) -> Unit)?
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // channel must be non-null, because the !! throws NullPointerException, which
                    // this catch does not handle.
                    val result = AppManager.deviceCloudApi().setVoiceMode(
                        deviceId,
                        sn,
                        channel!!,
                        state,
                        15000
                    )
                    if (result) {
                        launch(Dispatchers.Main) {
                            showLoading.postValue(false)
                            callback?.invoke(result)
                        }
                    } else {
                        toastTip.postValue(StringRes.emap_save_failed)
                    }
                } catch (e: BusinessException) {
                    toastTipStr.postValue(UniBusinessErrorTip.getErrorTip(e, getApplication<Application>()))
                }
                showLoading.postValue(false)
            }
        }
    }

    /**
     * Passes zone to the callback unchanged, on the caller's thread.
     */
    private fun notifyAreaRoomUpdated(
        zone: List<Int>,
        callback: ((List<Int>) -> Unit)?
    ) {
        showLoading.postValue(false)
        callback?.invoke(zone)
    }
}
