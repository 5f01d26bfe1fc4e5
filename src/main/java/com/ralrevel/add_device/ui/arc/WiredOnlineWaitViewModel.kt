/*
 * Polls the repository, once per poll interval, to learn whether the device of the current add
 * flow is online, and reports the result through the online LiveData. startWaitOnline starts the
 * poll in the background. A successful check posts true and a timeout posts false. onCleared sets
 * the stop flag, which ends the loop without posting anything.
 */
package com.ralrevel.add_device.ui.arc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralrevel.add_device.data.DeviceAddBizRepository
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.ui.base.BaseAddViewModel
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.extensions.TAG as tag
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

class WiredOnlineWaitViewModel : BaseAddViewModel() {

    /**
     * Set only by onCleared and checked before each poll, so a cleared view model stops polling at
     * the next loop turn.
     */
    private var stopped = false

    private var pollIntervalMillis = 1000L

    private val onlineState = MutableLiveData<Boolean>()

    val online: LiveData<Boolean> = onlineState

    /**
     * Read once when the view model is built, so every check in this wait uses that same value.
     */
    private val flowToken = AddDeviceFlowProvider.deviceProduct

    private suspend fun isOnLine(): Boolean {
        return try {
            DeviceAddBizRepository.checkDeviceOnline(flowToken)
        } catch (e: Exception) {
            AddDeviceLog.debug(tag, "isOnLine e:", e)
            false
        }
    }

    private suspend fun waitOnline(timeoutMills: Long = 60 * 1000L) {
        AddDeviceLog.error(tag, "waitOnline isStop:${stopped}")
        try {
            withTimeout(timeoutMills) {
                while (!stopped) {
                    // The delay comes before the check, so the first check runs after 1000 ms.
                    // With the 60000 ms default, at most about 60 checks run.
                    delay(pollIntervalMillis)
                    if (isOnLine()) {
                        onlineState.postValue(true)
                        return@withTimeout
                    }
                }
            }
        } catch (e: TimeoutCancellationException) {
            // withTimeout throws this when time runs out. Catching it turns the timeout into a
            // false result.
            AddDeviceLog.error(tag, "waitOnline timeout after $timeoutMills ms")
            onlineState.postValue(false)
        }
    }

    fun startWaitOnline() {
        runInBackground { waitOnline() }
    }

    override fun onCleared() {
        stopped = true
        super.onCleared()
    }

    companion object
}
