/*
 * Loads and changes the fill light settings of one device channel through the device manager,
 * running each request on the IO dispatcher and reporting results through configState.
 * loadArguments must run first, because both requests read the lateinit deviceId and channelId.
 * queryConfig emits the fetched model only when its current mode has a non-empty mode list, and
 * null otherwise. configFillLight sends a new mode and operation, updates the caller's model only
 * on success, then re-emits it. The collector started in init copies every emission into
 * fillLightConfig, so that field always holds the last emitted value.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.BaseViewModel
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.RequestErrorHelper
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.RequestResult
import com.mm.android.mobilecommon.entity.FillLightLightConfigModel
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import session.AppManager2
import resources.R

class FillLightSettingVM : BaseViewModel() {
    /**
     * Assigned only by loadArguments; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deviceId: String
    lateinit var channelId: String
    var fillLightConfig: FillLightLightConfigModel? = null
    /**
     * Has no replay, so a collector that subscribes later misses earlier emissions;
     * fillLightConfig keeps the latest one instead.
     */
    private val configEvents: MutableSharedFlow<FillLightLightConfigModel?> = MutableSharedFlow()
    val configState: SharedFlow<FillLightLightConfigModel?> = configEvents.asSharedFlow()

    init {
        viewModelScope.launch {
            configState.collect {
                fillLightConfig = it
            }
        }
    }

    fun loadArguments(arguments: Bundle?) {
        // A null bundle, a missing device or a null serial number all give an empty deviceId.
        deviceId = (arguments?.getSerializable("device") as? Device)?.cloudDevice?.sn?:""
        // Bundle.getInt returns 0 for a missing key, so a bundle without "channelNum" gives "0".
        // Only a null bundle gives "".
        channelId = arguments?.getInt("channelNum")?.toString()?:""
    }


    fun queryConfig() {
        uiScope.launch {
            val requestResult: RequestResult<FillLightLightConfigModel> = RequestResult()
            withContext(Dispatchers.IO) {
                try {
                    val data: FillLightLightConfigModel? =
                        AppManager2.getDeviceManager().getFillLightConfig(
                            this@FillLightSettingVM.deviceId,
                            this@FillLightSettingVM.channelId, 15000
                        )
                    requestResult.data = data
                    requestResult.isSuccess = true
                } catch (e: BusinessException) {
                    requestResult.isSuccess = false
                    requestResult.errorCode = e.errorCode
                    requestResult.expandCode = e.expandCode
                    requestResult.errorDescription = e.errorDescription
                    requestResult.businessException = e
                } catch (e: Exception) {
                    requestResult.isSuccess = false
                    // Exceptions other than BusinessException are all recorded with error code 1
                    // and the raw throwable.
                    requestResult.errorCode = 1
                    requestResult.exception = e
                }
            }
            // Stops if the scope was cancelled during the IO call, so nothing is emitted after
            // cancellation.
            if (!isActive) {
                return@launch
            }
            // A fatal error emits nothing. A non-fatal failure falls through and emits null.
            if (!requestResult.isSuccess && RequestErrorHelper.handle(requestResult.exception)) {
                return@launch
            } else {
                // For example, a successful result in mode 4 with an empty infraredLightModeList
                // still emits null.
                if (requestResult.isSuccess && isModeListValid(requestResult.data)) {
                    configEvents.emit(requestResult.data!!)
                } else {
                    configEvents.emit(null)
                }
            }
        }
    }

    // Modes 2, 4 and 5 use the white light, infrared light and AI mix light lists
    private fun isModeListValid(data: FillLightLightConfigModel?): Boolean {
        if (data == null) {
            return false
        }
        // Any mode other than 2, 4 or 5 counts as invalid, so queryConfig emits null for it.
        return when (data.getCurrentSelectMode()) {
            2 -> {
                (data.whiteLightModeList?.size ?: 0) > 0
            }

            4 -> {
                (data.infraredLightModeList?.size ?: 0) > 0
            }

            5 -> {
                (data.getAIMixLightModeList()?.size ?: 0) > 0
            }

            else -> {
                false
            }
        }
    }

    fun configFillLight(
        selectSchemaMode: Int,
        selectSchemaOperation: Int,
        fillLightLightConfigModel: FillLightLightConfigModel
    ) {
        uiScope.launch {
            // Loading is shown before the request and hidden after it, even when the coroutine was
            // cancelled in between.
            showLoading.postValue(true)
            val requestResult: RequestResult<Boolean> = RequestResult()
            withContext(Dispatchers.IO) {
                try {
                    val data: Boolean = AppManager2.getDeviceApi().setVideoMask(
                        this@FillLightSettingVM.deviceId,
                        this@FillLightSettingVM.channelId,
                        selectSchemaMode,
                        selectSchemaOperation,
                        15000
                    )
                    requestResult.data = data
                    requestResult.isSuccess = true
                } catch (e: BusinessException) {
                    requestResult.isSuccess = false
                    requestResult.errorCode = e.errorCode
                    requestResult.expandCode = e.expandCode
                    requestResult.errorDescription = e.errorDescription
                    requestResult.businessException = e
                } catch (e: Exception) {
                    requestResult.isSuccess = false
                    requestResult.errorCode = 1
                    requestResult.exception = e
                }
            }
            showLoading.postValue(false)
            if (!isActive) {
                return@launch
            }
            // A fatal error skips both the toast and the emission, so collectors get no event at
            // all.
            if (requestResult.isSuccess || !RequestErrorHelper.handle(requestResult.exception)) {
                // A call that succeeds but returns false is treated the same as a failure.
                if (requestResult.isSuccess && requestResult.data == true) {
                    toastResId.setValue(R.string.web_cos_configuration_success)
                    // The caller's model is changed in place, and only after the device accepts
                    // the change.
                    fillLightLightConfigModel.currentSelectMode = selectSchemaMode
                    fillLightLightConfigModel.setCurrentSelectOperation(selectSchemaOperation)
                } else {
                    toastResId.setValue(R.string.web_cos_configuration_error)
                }
                // Emitted after success and after a non-fatal failure alike; after a failure the
                // model still holds its previous mode and operation.
                configEvents.emit(fillLightLightConfigModel)
            }
        }
    }
}
