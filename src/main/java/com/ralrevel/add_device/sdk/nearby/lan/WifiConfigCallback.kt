/*
 * Turns the Wi-Fi setup promise into a coroutine result for setWifiConfig. resolve resumes with
 * the result cast to Boolean, and reject resumes with a DeviceConfigException of code 2 whose
 * message includes the proxy's lastError at that moment.
 */
package com.ralrevel.add_device.sdk.nearby.lan

import com.ralrevel.add_device.sdk.DeviceConfigException
import com.ralrevel.add_device.utils.PromiseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class WifiConfigCallback internal constructor(
    private val continuation: CancellableContinuation<Boolean>,
    private val proxy: NetSdkClientProxy,
) : PromiseCallback {

    override fun resolve(result: Any?) {
        if (!continuation.isCancelled && !continuation.isCompleted) {
            // A result that is not a Boolean throws ClassCastException here.
            continuation.resume(result as Boolean)
        }
    }

    override fun reject(code: String, message: String) {
        if (!continuation.isCancelled && !continuation.isCompleted) {
            continuation.resumeWithException(
                DeviceConfigException(
                    2,
                    "setDeviceWifiConfig var1:$code  var2: $message\" LastError:${proxy.lastError}"
                )
            )
        }
    }
}
