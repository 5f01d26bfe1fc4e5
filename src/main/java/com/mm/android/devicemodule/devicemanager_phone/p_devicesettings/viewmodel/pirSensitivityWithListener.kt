/*
 * Saves a PIR sensitivity value for one device on Dispatchers.IO and wraps the outcome or any
 * thrown error in a RequestResult. It then reports the outcome through the optional callback and a
 * toast posted to the view model's toastTip. onStart and onComplete always bracket the request,
 * and when the call is cancellable and the scope is no longer active, nothing after onComplete
 * runs.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.mm.android.devicemodule.devicemanager_base.mvvm.base.RequestErrorHelper
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.RequestResult
import com.mm.android.mobilecommon.exception.BusinessException
import app.api.legacy.DeviceConfigApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import com.ralrevel.add_device.StringResourceIds as StringRes

suspend fun CoroutineScope.pirSensitivityWithListener(
    onStart: (() -> Unit)?,
    cancellable: Boolean, // 是否可取消请求
    onComplete: (() -> Unit)?,
    callback: ((Boolean) -> Unit)?,
    model: DeviceFunctionCombineViewModel,
    deviceId: String,
    value: Int
) {
    onStart?.invoke()
    // When cancellable is false, NonCancellable lets the request run to completion even if the
    // scope is cancelled meanwhile.
    val result = withContext(
        if (cancellable) Dispatchers.IO else Dispatchers.IO + NonCancellable
    ) {
        val requestResult = RequestResult<Any?>()
        try {
            requestResult.data =
                DeviceConfigApi.setPirSensitivity(
                    deviceId,
                    value
                ).data
            requestResult.isSuccess = true
        } catch (e: BusinessException) {
            requestResult.isSuccess = false
            requestResult.errorCode = e.errorCode
            requestResult.expandCode = e.expandCode
            requestResult.errorDescription = e.errorDescription
            requestResult.businessException = e
        } catch (e: Exception) {
            // Errors other than BusinessException get errorCode 1 and keep only the exception, so
            // result.businessException stays unset for them.
            requestResult.isSuccess = false
            requestResult.errorCode = 1
            requestResult.exception = e
        }
        return@withContext requestResult
    }
    onComplete?.invoke()
    if (cancellable && !isActive) {
        return
    }
    // Failures that the helper reports as handled end here, with no callback and no toast.
    if (!result.isSuccess && RequestErrorHelper.handle(result.businessException)) {
        return
    }
    // A successful call whose data is null still counts as a failure.
    if (result.isSuccess && (result.data != null)) {
        callback?.invoke(true)
        model.toastTip.postValue(StringRes.common_msg_save_cfg_success)
    } else {
        callback?.invoke(false)
        model.toastTip.postValue(StringRes.common_msg_save_cfg_failed)
    }
}
