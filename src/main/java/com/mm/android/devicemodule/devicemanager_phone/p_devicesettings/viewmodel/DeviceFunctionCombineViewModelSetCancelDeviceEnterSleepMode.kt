/*
 * Asks the config API to cancel the device's entry into sleep mode and reports the outcome.
 * onStart runs first. The request then runs on the IO dispatcher, with its data or failure
 * captured into a RequestResult, and onComplete runs once it returns. Only after that, and only if
 * a cancellable scope is still active, does the callback get true or false, with a failure toast
 * on false.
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

internal suspend fun CoroutineScope.setCancelDeviceEnterSleepMode(
    onStart: (() -> Unit)?,
    cancellable: Boolean,
    onComplete: (() -> Unit)?,
    callback: ((Boolean) -> Unit)?,
    viewModel: DeviceFunctionCombineViewModel,
    deviceId: String
) {
    onStart?.invoke()
    var response: RequestResult<Any?>? = null
    //不可取消时，使请求过程不可被中断
    val dispatcher = if (cancellable) Dispatchers.IO else Dispatchers.IO + NonCancellable
    withContext(dispatcher) {
        response = RequestResult()
        try {
            response?.data = DeviceConfigApi.cancelDeviceEnterSleepMode(deviceId).data
            response?.isSuccess = true
        } catch (exception: BusinessException) {
            response?.isSuccess = false
            response?.errorCode = exception.errorCode
            response?.expandCode = exception.expandCode
            response?.errorDescription = exception.errorDescription
            response?.businessException = exception
        } catch (exception: Exception) {
            response?.isSuccess = false
            // Non-business failures get error code 1 and keep the raw exception, which
            // shouldIgnore inspects below.
            response?.errorCode = 1
            response?.exception = exception
        }
    }
    onComplete?.invoke()
    if (cancellable && !isActive) {
        //不在活动中，不会触发回调
        return
    }
    // Set inside withContext before any request is made, so it is non-null here.
    val result = response!!
    if (!result.isSuccess) {
        if (RequestErrorHelper.handle(result.exception)) {
            //此类错误不做提示
            return
        }
    }
    // A successful call whose data is null still counts as failure here.
    if (result.isSuccess && result.data != null) {
        callback?.invoke(true)
    } else {
        callback?.invoke(false)
        viewModel.toastTip.postValue(StringRes.mobile_common_bec_operate_fail)
    }
}
