/*
 * Runs a blocking request on the IO dispatcher, wraps its outcome in a RequestResult and hands it
 * to block. onStart runs first and onComplete runs after the request, whether it succeeded or
 * failed. block runs only if the scope is still active (for cancellable runs) and the result is a
 * success or its error code is not ignored by RequestErrorHelper.
 */
package com.mm.android.devicemodule.devicemanager_base.mvvm.base

import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.runRequestWithListener(
    onStart: (() -> Unit)?,
    isCancellable: Boolean,
    onComplete: (() -> Unit)?,
    block: suspend (RequestResult<Any?>) -> Unit,
    request: () -> Any?
) {
    onStart?.invoke()
    var result: RequestResult<Any?>? = null
    val requestBlock = suspend {
        val requestResult = RequestResult<Any?>()
        try {
            requestResult.setData(request())
            requestResult.setSuccess(true)
        } catch (busi: BusinessException) {
            requestResult.setSuccess(false)
            requestResult.setErrorCode(busi.errorCode)
            requestResult.setExpandCode(busi.expandCode)
            requestResult.setErrorDescription(busi.errorDescription)
            requestResult.setBusinessException(busi)
        } catch (e: Exception) {
            requestResult.setSuccess(false)
            // Any exception other than a BusinessException is reported with error code 1, so the
            // code alone does not tell its kind.
            requestResult.setErrorCode(1)
            requestResult.setException(e)
        }
        requestResult
    }
    result = if (isCancellable)
        withContext(Dispatchers.IO) {
            requestBlock()
        }
    else
        withContext(Dispatchers.IO + NonCancellable) {
            requestBlock()
        }
    onComplete?.invoke()
    // onComplete has already run here, so a cancelled request still gets its completion callback
    // but never reaches block.
    if (isCancellable && !isActive) {
        //非强制完成并且任务已经被取消，直接返回
        return
    }
    if (result.isSuccess() || !RequestErrorHelper.handle(result.getErrorCode())) {
        block(result)
    }
}
