/*
 * Loads a solar camera's timed wake-up ranges from its work mode and saves them as a TimeSection
 * wake-up schedule. Each periodic wake-up element is one weekday; elements with the same begin and
 * end join into one TimeRange. Calls run on the IO dispatcher and report on the main thread.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import com.lechange.opensdk.api.bean.setDeviceWakeupParam
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mvp.BasePresenter
import com.ralrevel.add_device.StringResourceIds as StringRes2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

class AwakeTimeQuantumPresenter<T : AwakeTimeQuantumView>(view: T) : BasePresenter<T>(view), AwakeTimeQuantumPresenterApi {

    /**
     * The scope runs on the main thread. With SupervisorJob, one failed launch does not cancel the
     * others. onDestroy cancels the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * The index in this list is the weekday number TimeRange uses: 0 is Sunday and 6 is Saturday.
     * toRanges and saveSchedule both map through it.
     */
    private val weekDayNames = listOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")

    override fun loadSchedule(device: Device) {
        scope.launch {
            mView.get()?.showProgressDialog(StringRes2.common_msg_wait, false)
            // error is set inside the IO block. The main-thread code after withContext uses it to
            // pick success or failure.
            var error: BusinessException? = null
            val workMode = withContext(Dispatchers.IO) {
                try {
                    AppManager2.getDeviceProvider().getSolarWorkMode(device, TIMEOUT)
                } catch (e: BusinessException) {
                    error = e
                    null
                }
            }
            mView.get()?.hideProgressDialog()
            if (error == null) {
                // A load without an exception counts as success even when the work mode or its
                // periodic list is null. The view then gets an empty range list.
                mView.get()?.onScheduleLoaded(true, null, null, toRanges(workMode?.timedWakeup?.periodicWakeup))
            } else {
                mView.get()?.onScheduleLoaded(false, error!!.errorCode, error!!.errorDescription, mutableListOf())
            }
        }
    }

    override fun saveSchedule(device: Device, timeList: MutableList<TimeRange>) {
        // Each range becomes one element per weekday. Example: 08:00 to 09:00 on days [1, 3]
        // becomes two elements, Monday and Wednesday, each with begin "08:00:00" and end
        // "09:00:00". A day outside 0..6 throws before any request is sent.
        val elements = mutableListOf<setDeviceWakeupParam.RequestData.PeriodicWakeupElement>()
        for (range in timeList) {
            for (day in range.days) {
                elements.add(setDeviceWakeupParam.RequestData.PeriodicWakeupElement().apply {
                    beginTime = range.startTime + ":00"
                    endTime = range.endTime + ":00"
                    period = weekDayNames[day]
                })
            }
        }
        scope.launch {
            mView.get()?.showProgressDialog(StringRes2.common_msg_wait, false)
            var error: BusinessException? = null
            val result = withContext(Dispatchers.IO) {
                try {
                    // A TimeSection schedule sends only the elements; the day and night intervals
                    // are null.
                    AppManager2.getDeviceProvider().setWakeupSchedule(device.ip, SolarWorkMode.MODE_SCHEDULE, true,
                        elements, null, null, "TimeSection", TIMEOUT)
                } catch (e: BusinessException) {
                    error = e
                    false
                }
            }
            mView.get()?.hideProgressDialog()
            // If the provider returns false without throwing, the view gets a failure with null
            // error code and message.
            mView.get()?.onSaveResult(result, error?.errorCode, error?.errorDescription)
        }
    }

    /**
     * Wakes the device and hands requestType back unchanged, so the view knows whether to retry
     * the load or the save. A BusinessException is reported the same way as a failed wake-up.
     */
    override fun prepareRetry(device: Device, requestType: Int) {
        scope.launch {
            val woken = withContext(Dispatchers.IO) {
                try {
                    AppManager2.getDeviceProvider().wakeUpDevice(device, TIMEOUT)
                } catch (e: BusinessException) {
                    false
                }
            }
            mView.get()?.onRequestResult(woken, requestType)
        }
    }

    /**
     * Groups elements by begin and end cut to HH:mm. Example: Monday 08:00:00-09:00:00 and Friday
     * 08:00:00-09:00:00 become one range with days [1, 5]. An element with an unknown period or a
     * null time is dropped. LinkedHashMap keeps the ranges in the order each pair first appears.
     */
    private fun toRanges(elements: List<SolarWorkMode.TimedWakeup.PeriodicWakeupElement>?): MutableList<TimeRange> {
        val ranges = LinkedHashMap<String, MutableList<Int>>()
        elements?.forEach {
            // Period names match case-insensitively, so "monday" and "MONDAY" both give 1.
            val day = weekDayNames.indexOfFirst { name -> name.equals(it.period, true) }
            if (day >= 0 && it.beginTime != null && it.endTime != null) {
                ranges.getOrPut(it.beginTime.take(5) + "|" + it.endTime.take(5)) { mutableListOf() }.add(day)
            }
        }
        return ranges.map { (times, days) ->
            TimeRange().apply {
                startTime = times.substringBefore("|")
                endTime = times.substringAfter("|")
                // The days are sorted, so the order in which elements arrived does not change the
                // range's day list.
                this.days = days.sorted().toIntArray()
            }
        }.toMutableList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job stops pending calls from reporting to a screen that has been
        // destroyed.
        scope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
    }

    companion object {
        private const val TIMEOUT = 60000
    }
}
