/*
 * Fetches a device's PIR sensitivity info and delivers it through optional onStart, onComplete and
 * data callbacks. The blocking fetch folds every outcome into a RequestResult. The launching
 * wrapper runs that fetch on IO, optionally shielded from cancellation. RequestErrorHelper gets
 * first say on errors, and a generic config-failure toast covers whatever it does not handle.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import app.api.legacy.DeviceConfigApi
import com.talberel.autonet.dhcorecommon.bean.GetPirSensitivityInfoResp
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.RequestErrorHelper
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.RequestResult
import com.mm.android.mobilecommon.exception.BusinessException
import com.ralrevel.add_device.StringResourceIds as StringRes2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Catches rather than throws. A BusinessException copies its codes and description into the
 * result. Any other Exception is recorded with errorCode 1.
 */
private fun fetchPirSensitivityInfo(deviceId: String?): RequestResult<GetPirSensitivityInfoResp.DataBean> {
    val result = RequestResult<GetPirSensitivityInfoResp.DataBean>()
    try {
        result.data = DeviceConfigApi.getPirSensitivityInfo(deviceId).data
        result.isSuccess = true
    } catch (businessException: BusinessException) {
        result.isSuccess = false
        result.errorCode = businessException.errorCode
        result.expandCode = businessException.expandCode
        result.errorDescription = businessException.errorDescription
        result.businessException = businessException
    } catch (e: Exception) {
        result.isSuccess = false
        result.errorCode = 1
        result.exception = e
    }
    return result
}

fun DeviceFunctionCombineViewModel.getPirSensitivityInfo(
    scope: CoroutineScope,
    deviceId: String?,
    cancellable: Boolean = true,
    onStart: (() -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
    callback: ((GetPirSensitivityInfoResp.DataBean) -> Unit)? = null
) {
    scope.launch {
        onStart?.invoke()

        val result = withContext(
            if (cancellable) {
                Dispatchers.IO
            } else {
                // With NonCancellable added, the fetch runs to completion even if the scope is
                // cancelled while it is in flight.
                Dispatchers.IO + NonCancellable
            }
        ) {
            return@withContext fetchPirSensitivityInfo(deviceId)
        }

        // onComplete runs before any outcome handling, so it fires for both success and failure.
        onComplete?.invoke()

        // Non-cancellable calls skip this check and still deliver the result or the toast after
        // the scope is cancelled.
        if (cancellable && !isActive) {
            return@launch
        }

        // If handle returns true, the error is treated as consumed and no toast is shown. For
        // example, a generic exception reaches this point as errorCode 1.
        if (!result.isSuccess && RequestErrorHelper.handle(result.errorCode)) {
            return@launch
        }

        val data = result.data
        // A successful response with null data is treated like a failure and produces the toast.
        if (result.isSuccess && data != null) {
            callback?.invoke(data)
        } else {
            toastTip.postValue(StringRes2.common_msg_get_cfg_failed)
        }
    }
}
