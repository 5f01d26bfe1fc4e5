/*
 * Keeps one device's SolarWorkMode in LiveData and sends edits of its recording, interval, suspend
 * and wake-up settings to the device service. Each request method clones the current mode and
 * applies only the non-null arguments to the clone. It then sends the clone on the IO dispatcher
 * while the global loading flag is raised. Only when the response is true does it copy the same
 * values into the live mode and republish it. setWorkMode must run first, because with no mode set
 * both request methods return without sending anything.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import androidx.lifecycle.MutableLiveData
import session.AppManager2
import com.lechange.opensdk.api.bean.setDeviceWakeupParam
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.RequestErrorHelper
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.RequestResult
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.viewmodel.BaseViewModelV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.ralrevel.add_device.StringResourceIds as StringRes2

class EventWorkModeVM : BaseViewModelV2() {

    /**
     * The only state here. Request methods read it, but only setWorkMode and the two success
     * handlers write it, so a failed save leaves it unchanged.
     */
    private val workModeLiveData = MutableLiveData<SolarWorkMode>()

    fun getWorkModeLiveData() = workModeLiveData

    fun setWorkMode(solarWorkMode: SolarWorkMode) {
        workModeLiveData.value = solarWorkMode
    }


    fun getMode(): String {
        // Gives an empty string when no mode is set; requestUpdateWakeupInfo sends this value as
        // the mode.
        return workModeLiveData.value?.mode ?: ""
    }


    fun requestUpdateWorkModeSetting(
        deviceId: String,
        channelId: String,
        recordTimeValue: Int? = null,
        intervalTimeValue: Int? = null,
        aovSuspendTime: Int? = null
    ) {

        // The request is built from a clone so the published value is not replaced before the
        // device accepts the change. With no mode set, nothing is sent.
        val workMode = workModeLiveData.value?.clone() ?: return

        // Null arguments keep the current field. For example, recordTimeValue 30 makes recordTime
        // the string "30".
        recordTimeValue?.let { workMode.recordTime = recordTimeValue.toString() }
        intervalTimeValue?.let { workMode.intervalTime = intervalTimeValue.toString() }
        aovSuspendTime?.let { workMode.aovSuspendTime = aovSuspendTime }

        uiScope.launch {
            showGlobalLoading.postValue(true)

            // Every exception becomes a RequestResult, so the coroutine itself does not throw. A
            // BusinessException keeps its codes, and any other exception gets errorCode 1 and its
            // throwable.
            val requestResult = withContext(Dispatchers.IO) {
                val result = RequestResult<Boolean>()
                try {
                    val response = AppManager2.getDeviceService().setSolarWorkMode(deviceId, channelId, workMode, 20000)
                    result.data = response
                    result.isSuccess = true
                } catch (e: BusinessException) {
                    result.isSuccess = false
                    result.errorCode = e.errorCode
                    result.expandCode = e.expandCode
                    result.errorDescription = e.errorDescription
                    result.businessException = e
                } catch (e: Exception) {
                    result.isSuccess = false
                    result.errorCode = 1
                    result.exception = e
                }

                return@withContext result
            }

            // The loading flag is cleared before any outcome check, so every branch below runs
            // with it hidden.
            showGlobalLoading.postValue(false)

            // Stops if the scope was cancelled during the request, so no LiveData is written for a
            // dead screen.
            if (!isActive) return@launch

            // A failure whose exception RequestErrorHelper.handle accepts ends here
            // with no toast.
            if (!requestResult.isSuccess && RequestErrorHelper.handle(requestResult.exception)) {
                return@launch
            }

            // Only data equal to true counts as saved. A false response shows the save-failed
            // message with code 0.
            if (requestResult.isSuccess) {
                if (requestResult.data == true) {
                    updateTimeFields(recordTimeValue, intervalTimeValue, aovSuspendTime)
                } else {
                    toastMsgIdAndErrorCode.value =
                        StringRes2.common_msg_save_cfg_failed to 0
                }
            } else {
                toastBusinessException.value = requestResult.businessException
            }
        }

    }

    /**
     * Writes the same non-null values into the live object in place, then reassigns it so
     * observers are notified. If no mode is set, the value stays null.
     */
    private fun updateTimeFields(
        recordTimeValue: Int?,
        intervalTimeValue: Int?,
        aovSuspendTimeValue: Int?
    ) {

        val workMode = workModeLiveData.value?.also {

            recordTimeValue?.let { value ->
                it.recordTime = value.toString()
            }
            intervalTimeValue?.let { value ->
                it.intervalTime = value.toString()
            }
            aovSuspendTimeValue?.let { value ->
                it.aovSuspendTime = value
            }
        }

        workModeLiveData.value = workMode

    }


    fun requestUpdateWakeupInfo(
        deviceId: String,
        enableWakeup: Boolean? = null,
        dayIntervalValue: Int? = null,
        nightIntervalValue: Int? = null,
        wakeType: String? = null,
        periodicWakeupValue: List<SolarWorkMode.TimedWakeup.PeriodicWakeupElement>? = null
    ) {

        val workMode = workModeLiveData.value?.clone()

        // Returns without a request when there is no mode or the mode has no timedWakeup.
        val timedWakeup = workMode?.timedWakeup ?: return

        enableWakeup?.let {
            timedWakeup.enable = it
        }
        dayIntervalValue?.let {
            timedWakeup.dayInterval = it
        }
        nightIntervalValue?.let {
            timedWakeup.nightInterval = it
        }
        wakeType?.let {
            timedWakeup.mode = it
        }
        periodicWakeupValue?.let {
            timedWakeup.periodicWakeup = it
        }

        uiScope.launch {
            showGlobalLoading.postValue(true)

            val requestResult = withContext(Dispatchers.IO) {
                val result = RequestResult<Boolean>()
                try {
                    // Converts each periodic entry into the SDK's request element field by field.
                    // A null list stays null in the request.
                    val requestData = timedWakeup.periodicWakeup?.map {
                        setDeviceWakeupParam.RequestData.PeriodicWakeupElement().also { element ->
                            element.beginTime = it.beginTime
                            element.endTime = it.endTime
                            element.period = it.period
                        }
                    }
                    // The mode argument comes from the live value through getMode, not from the
                    // clone. The day and night intervals are sent as strings.
                    val response = AppManager2.getDeviceService().setWakeupSchedule(
                        deviceId,
                        getMode(),
                        timedWakeup.enable,
                        requestData,
                        timedWakeup.dayInterval.toString(),
                        timedWakeup.nightInterval.toString(),
                        timedWakeup.mode,
                        30000
                    )
                    result.data = response
                    result.isSuccess = true
                } catch (e: BusinessException) {
                    result.isSuccess = false
                    result.errorCode = e.errorCode
                    result.expandCode = e.expandCode
                    result.errorDescription = e.errorDescription
                    result.businessException = e
                } catch (e: Exception) {
                    result.isSuccess = false
                    result.errorCode = 1
                    result.exception = e
                }

                return@withContext result
            }

            showGlobalLoading.postValue(false)

            if (!isActive) return@launch

            if (!requestResult.isSuccess && RequestErrorHelper.handle(requestResult.exception)) {
                return@launch
            }

            if (requestResult.isSuccess) {
                if (requestResult.data == true) {
                    // Passes the original arguments rather than the clone, so fields that were not
                    // given keep their live values.
                    applyWakeupInfo(enableWakeup, dayIntervalValue, nightIntervalValue, wakeType, periodicWakeupValue)
                } else {
                    toastMsgIdAndErrorCode.value =
                        StringRes2.common_msg_save_cfg_failed to 0
                }
            } else {
                toastBusinessException.value = requestResult.businessException
            }
        }

    }

    /**
     * Public, so it can update local state without a request. If there is no mode or no
     * timedWakeup, no field changes, but the value is still reassigned, so observers are notified
     * again.
     */
    fun applyWakeupInfo(
        enableWakeup: Boolean? = null,
        dayIntervalValue: Int? = null,
        nightIntervalValue: Int? = null,
        wakeType: String? = null,
        periodicWakeupValue: List<SolarWorkMode.TimedWakeup.PeriodicWakeupElement>? = null
    ) {
        val workMode = workModeLiveData.value

        workMode?.timedWakeup?.also {
            enableWakeup?.let { value ->
                it.enable = value
            }
            dayIntervalValue?.let { value ->
                it.dayInterval = value
            }
            nightIntervalValue?.let { value ->
                it.nightInterval = value
            }
            wakeType?.let { value ->
                it.mode = value
            }
            periodicWakeupValue?.let { value ->
                it.periodicWakeup = value
            }
        }

        workModeLiveData.value = workMode
    }
}
