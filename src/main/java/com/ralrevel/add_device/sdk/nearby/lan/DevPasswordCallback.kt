/*
 * Bridges the SDK's password-check callback into a suspended coroutine. onSuccess resumes it with
 * the boolean, and onFailure resumes it with a DeviceConfigException carrying code 3.
 */
package com.ralrevel.add_device.sdk.nearby.lan

import com.ralrevel.add_device.sdk.DeviceConfigException
import com.ralrevel.add_device.utils.SdkResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes the continuation once with the password check result; timeouts use the interface default.
 */
class DevPasswordCallback internal constructor(
    private val continuation: CancellableContinuation<Boolean>,
) : SdkResultCallback<Boolean> {

    override fun onSuccess(result: Boolean) {
        // The guard drops any result arriving after cancellation or an earlier resume, because
        // resuming a continuation twice throws IllegalStateException.
        if (!continuation.isCancelled && !continuation.isCompleted) {
            continuation.resume(result)
        }
    }

    override fun onError(code: String, message: String) {
        if (!continuation.isCancelled && !continuation.isCompleted) {
            continuation.resumeWithException(
                DeviceConfigException(
                    3,
                    "isDevPasswordCorrect var1:$code , var2: $message\""
                )
            )
        }
    }
}
