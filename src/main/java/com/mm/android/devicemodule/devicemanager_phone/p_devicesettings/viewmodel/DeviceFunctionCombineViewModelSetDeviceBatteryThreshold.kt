/*
 * Saves a device's low-battery sleep threshold through the config API and reports the outcome.
 * onStart runs first, then the request runs on the IO dispatcher, capturing its data or failure
 * into a RequestResult, and then onComplete runs. If a cancellable scope is no longer active,
 * nothing more happens, and ignorable failures end silently. Otherwise the callback gets true or
 * false and a matching save-succeeded or save-failed toast is posted.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import app.api.legacy.DeviceConfigApi
import com.ralrevel.add_device.StringResourceIds as StringRes
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.RequestErrorHelper
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.RequestResult
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.setDeviceBatteryThreshold(
    onStart: (() -> Unit)?,
    cancellable: Boolean,
    onComplete: (() -> Unit)?,
    callback: ((Boolean) -> Unit)?,
    viewModel: DeviceFunctionCombineViewModel,
    deviceId: String,
    threshold: Int,
) {
    onStart?.invoke()
    var response: RequestResult<Any?>? = null
    //不可取消时，使请求过程不可被中断
    val dispatcher = if (cancellable) Dispatchers.IO else Dispatchers.IO + NonCancellable
    withContext(dispatcher) {
        response = RequestResult()
        try {
            // The threshold is written under the config key lowPowerSleep, and its range is not
            // checked here.
            response?.data = DeviceConfigApi.setDeviceConfigValue(deviceId, "lowPowerSleep",
                threshold).data
            response?.isSuccess = true
        } catch (exception: BusinessException) {
            response?.isSuccess = false
            response?.errorCode = exception.errorCode
            response?.expandCode = exception.expandCode
            response?.errorDescription = exception.errorDescription
            response?.businessException = exception
        } catch (exception: Exception) {
            response?.isSuccess = false
            // Non-business failures get code 1 and keep the raw exception for shouldIgnore.
            response?.errorCode = 1
            response?.exception = exception
        }
    }
    onComplete?.invoke()
    if (cancellable && !isActive) {
        //不在活动中，不会触发回调
        return
    }
    val result = response!!
    if (!result.isSuccess) {
        if (RequestErrorHelper.handle(result.exception)) {
            return
        }
    }
    // Success requires non-null data, so a successful reply with no data yields false and the
    // failure toast.
    if (result.isSuccess && result.data != null) {
        callback?.invoke(true)
        viewModel.toastTip.postValue(StringRes.common_msg_save_cfg_success)
    } else {
        callback?.invoke(false)
        viewModel.toastTip.postValue(StringRes.common_msg_save_cfg_failed)
    }
}
