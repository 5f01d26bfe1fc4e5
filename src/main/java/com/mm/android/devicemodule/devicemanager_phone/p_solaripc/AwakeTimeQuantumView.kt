/*
 * What the awake-time presenter reports to its screen: a loaded schedule, a save result, and the
 * outcome of a wake-up retry for request type 1 (load) or 2 (save).
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import com.mm.android.mobilecommon.mvp.IBaseView

interface AwakeTimeQuantumView : IBaseView {
    fun onScheduleLoaded(isSuccess: Boolean, errorCode: Int?, errorMsg: String?, data: MutableList<TimeRange>)

    fun onSaveResult(isSuccess: Boolean, errorCode: Int?, errorMsg: String?)

    fun onRequestResult(isSuccess: Boolean, requestType: Int)
}
