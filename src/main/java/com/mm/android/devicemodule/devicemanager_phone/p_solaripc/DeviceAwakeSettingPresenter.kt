/*
 * Loads a solar camera's work mode and wakes the device on behalf of a view. Each request launches
 * a coroutine on the main-thread scope, shows a wait dialog, and runs the model call on the IO
 * dispatcher. It then maps the outcome to exactly one view callback and hides the dialog. A caught
 * BusinessException supplies the failure text through its errorDescription.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mvp.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceAwakeSettingPresenter<T : DeviceAwakeSettingConstruct.IView, M : DeviceAwakeSettingConstruct.IModel>(view: T) : BasePresenter<T>(view),
    DeviceAwakeSettingConstruct.IPresenter {

    /**
     * The model is built here instead of being injected, then cast to M, so M must be a type that
     * DeviceAwakeSettingModel satisfies.
     */
    val model: M = DeviceAwakeSettingModel() as M

    //用于顶层管理协程的生命周期
    private var scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun getSolarIpcWorkMode(device: Device) {
        scope.launch {
            (mView.get() as DeviceAwakeSettingConstruct.IView).showProgressDialog(StringRes2.common_msg_wait, false)
            // These are assigned inside the IO block and read only after withContext returns, so
            // the main thread reads them after they are written.
            var solarWorkMode: SolarWorkMode? = null
            var errorTip: String? = null
            // 1: work mode loaded, 2: error code 3067, -1: any other failure
            val errorCode = withContext(Dispatchers.IO) {
                try {
                    solarWorkMode = model.getSolarIpcWorkMode(device)
                    1
                } catch (e: BusinessException) {
                    // Code 3067 leads to onWorkModeUnavailable rather than a failure message, so
                    // no errorTip is kept for it.
                    if (e.errorCode == 3067) {
                        2
                    } else {
                        errorTip = e.errorDescription
                        -1
                    }
                }
            }
            // For example, a 3067 error gives 2 and calls onWorkModeUnavailable, while any other
            // BusinessException gives -1 and passes its description to onWorkModeLoadFailed.
            when (errorCode) {
                1 -> {
                    (mView.get() as DeviceAwakeSettingConstruct.IView).onWorkModeLoaded(solarWorkMode!!)
                }
                2 -> {
                    (mView.get() as DeviceAwakeSettingConstruct.IView).onWorkModeUnavailable()
                }
                else -> {
                    (mView.get() as DeviceAwakeSettingConstruct.IView).onWorkModeLoadFailed(errorTip.orEmpty())
                }
            }
            (mView.get() as DeviceAwakeSettingConstruct.IView).hideProgressDialog()
        }
    }

    override fun wakeUpDevice(device: Device) {
        scope.launch {
            (mView.get() as DeviceAwakeSettingConstruct.IView).showProgressDialog(StringRes2.common_msg_wait, false)
            var errorTip: String? = null
            // Yields the model's Boolean when the call returns, or false when a BusinessException
            // is caught.
            val isSuccess = withContext(Dispatchers.IO) {
                try {
                    model.wakeUpDevice(device)
                } catch (e: BusinessException) {
                    errorTip = e.errorDescription
                    false
                }
            }
            if (isSuccess) {
                (mView.get() as DeviceAwakeSettingConstruct.IView).onWakeUpSuccess()
            } else {
                (mView.get() as DeviceAwakeSettingConstruct.IView).onWakeUpFailed(errorTip.orEmpty())
            }
            (mView.get() as DeviceAwakeSettingConstruct.IView).hideProgressDialog()
        }
    }

    companion object

}
