/*
 * Turns PromiseCallback results into the outcome of the suspending connect call: resolve resumes
 * with true, and reject resumes with an exception. Each first checks that the continuation is
 * neither cancelled nor completed, so only the first result counts.
 */
package com.ralrevel.add_device.utils

import com.ralrevel.extensions.TAG
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ConnectResultCallback(val continuation: CancellableContinuation<Boolean>) : PromiseCallback {
    override fun reject(code: String, message: String) {
        if (!continuation.isCancelled&&!continuation.isCompleted){
            AddDeviceLog.warn(TAG, "connectDeviceHotWifiCompat", "reject var1:$code var2:$message")
            continuation.resumeWithException(Throwable("连接热点失败"))
        }
    }

    override fun resolve(result: Any?) {
        if (!continuation.isCancelled&&!continuation.isCompleted){
            continuation.resume(true)
        }
    }

}
