/*
 * Renames a device's two lens channels in one request and reports progress and errors to the
 * screen through LiveData. The screen observes showLoading and toastTip, then calls
 * updateDoubleChannelName, which runs the request on the IO dispatcher inside viewModelScope and
 * hands the result to the callback on the main thread.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.lens

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.legacy.DeviceConfigApi
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LensNameViewModel : ViewModel() {

    val showLoading = MutableLiveData<Boolean>()
    val toastTip = MutableLiveData<Int>()

    fun updateDoubleChannelName(
        deviceEntity: DeviceEntity?,
        fixedLensChannelId: Int,
        fixedLensName: String,
        rotatingLensChannelId: Int,
        rotatingLensName: String,
        callback: ((Boolean) -> Unit)?
    ) {
        // Without a device nothing happens: no loading flag, toast or callback.
        if (deviceEntity == null) return

        viewModelScope.launch {
            showLoading.postValue(true)

            withContext(Dispatchers.IO) {
                try {
                    // Ids and names are paired by position, fixed lens first and rotating lens
                    // second.
                    val result = DeviceConfigApi.setChannelNames(
                        deviceEntity.sn,
                        listOf(fixedLensChannelId, rotatingLensChannelId),
                        listOf(fixedLensName, rotatingLensName)
                    )

                    // Report the outcome on the main thread
                    launch(Dispatchers.Main) {
                        callback?.invoke(result)
                    }
                } catch (e: BusinessException) {
                    // On a BusinessException the callback is never invoked; only the mapped tip is
                    // posted.
                    toastTip.postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))
                }

                // Runs after both the success path and the BusinessException path.
                showLoading.postValue(false)
            }
        }
    }
}
