/*
 * Writes the mediaTimeOut config value for a device on the IO dispatcher and wraps success or
 * failure in a RequestResult. It then reports the outcome through the callback and a success or
 * failure toast resource. onStart runs before the request and onComplete after it, both in the
 * caller's context.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.mm.android.devicemodule.devicemanager_base.mvvm.base.RequestErrorHelper
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.RequestResult
import com.mm.android.mobilecommon.exception.BusinessException
import app.ids.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import app.api.legacy.DeviceConfigApi

suspend fun CoroutineScope.setDormantTimeInfoBlock(
    onStart: (() -> Unit)?,
    cancellable: Boolean,
    onComplete: (() -> Unit)?,
    callback: ((Boolean?) -> Unit)?,
    model: DeviceFunctionCombineViewModel,
    deviceId: String,
    time: Int
) {
    onStart?.invoke()
    // When cancellable is false, NonCancellable keeps the request running to the end even if the
    // caller's scope is cancelled.
    val result = withContext(if (cancellable) Dispatchers.IO else Dispatchers.IO + NonCancellable) {
        val requestResult = RequestResult<Any?>()
        try {
            val ret = DeviceConfigApi.setConfigValue(
                deviceId,
                "mediaTimeOut",
                time
            )
            requestResult.data = ret.data
            requestResult.isSuccess = true
        } catch (e: BusinessException) {
            requestResult.isSuccess = false
            requestResult.errorCode = e.errorCode
            requestResult.expandCode = e.expandCode
            requestResult.errorDescription = e.errorDescription
            requestResult.exception = e
        } catch (e: Exception) {
            // Non-business exceptions get errorCode 1 and are kept in throwable rather than
            // exception.
            requestResult.isSuccess = false
            requestResult.errorCode = 1
            requestResult.exception = e
        }
        requestResult
    }
    onComplete?.invoke()
    // In cancellable mode a cancelled scope drops the result silently, even though onComplete has
    // already run.
    if (cancellable && !isActive) {
        return
    }
    // Failures whose code RequestErrorHelper treats as silent produce no callback and no toast.
    if (!result.isSuccess && RequestErrorHelper.handle(result.errorCode)) {
        return
    }
    // A successful call that returns null data still counts as a failure.
    if (!result.isSuccess || result.data == null) {
        callback?.invoke(java.lang.Boolean.FALSE)
        model.toastTip.postValue(R.string.common_msg_save_cfg_failed)
    } else {
        callback?.invoke(java.lang.Boolean.TRUE)
        model.toastTip.postValue(R.string.common_msg_save_cfg_success)
    }
}
