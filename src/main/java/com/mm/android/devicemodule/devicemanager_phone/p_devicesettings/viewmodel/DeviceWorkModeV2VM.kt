/*
 * Holds a solar device's work mode in LiveData and lets the screen query it, or change only its
 * mode string, through AppManager2 on the IO dispatcher. setWorkMode or queryWorkMode must fill
 * the value first, because config does nothing while it is null. Both requests wrap their outcome
 * in a RequestResult and let RequestErrorHelper consume global errors. They then either publish
 * the freshly read mode or raise the toast LiveData from BaseViewModelV2.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.RequestErrorHelper
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.RequestResult
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.viewmodel.BaseViewModelV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

class DeviceWorkModeV2VM : BaseViewModelV2() {

    private val workMode = MutableLiveData<SolarWorkMode>()

    fun getWorkMode() = workMode

    fun setWorkMode(mode: SolarWorkMode?) {
        // Stores a clone rather than the caller's object; a null argument clears the value.
        workMode.value = mode?.clone()
    }

    /**
     * 更新工作模式配置
     * @param deviceId 设备id
     * @param channelId 通道id
     * @param newMode 新的值
     */
    fun config(deviceId: String, channelId: String, newMode: String) {
        //获取模式成功之后，才可更新信息
        val curWorkMode = this.workMode.value
        // With no mode loaded yet, there is nothing to base the new configuration on.
        if (curWorkMode == null) {
            return
        }
        uiScope.launch {
            //显示全局的loading框
            showGlobalLoading.postValue(true)
            val result = withContext(Dispatchers.IO) {
                val result = RequestResult<SolarWorkMode>()
                try {
                    val appMgr = AppManager2.getInstance()
                    // The change goes on a clone, so the stored value stays as it was until the
                    // device accepts the change.
                    val tempMode = curWorkMode.clone()
                    tempMode.mode = newMode
                    //返回true表示成功
                    val sucess = appMgr.setSolarWorkMode(deviceId, channelId, tempMode,
                            20000)
                    // A false return leaves data null, so the save-failed toast below appears even
                    // though isSuccess is still set.
                    if (sucess) {
                        //重新设置成功之后，再重新请求最新的模式
                        result.data = kotlin.runCatching {
                            //获取模式
                            AppManager2.getInstance().getSolarWorkModeByName(deviceId,
                                    20000)
                        }.getOrNull() ?: tempMode
                    }
                    // isSuccess only means nothing threw; a rejected set shows up as null data.
                    result.isSuccess = true
                } catch (e: BusinessException) {
                    result.isSuccess = false
                    result.errorCode = e.errorCode
                    result.expandCode = e.expandCode
                    result.errorDescription = e.errorDescription
                    result.businessException = e
                } catch (e: Exception) {
                    result.isSuccess = false
                    // Other exceptions get errorCode 1 and keep the raw exception for
                    // RequestErrorHelper.
                    result.errorCode = 1
                    result.exception = e
                }
                return@withContext result
            }
            //隐藏全局的loading框
            showGlobalLoading.postValue(false)
            // The loading flag is already cleared, so a cancelled scope just skips the UI updates.
            if (!this.isActive) {
                return@launch
            }
            // Only failures go to RequestErrorHelper; when it returns true, nothing more is shown.
            val isGlobalErr =
                    if (!result.isSuccess) RequestErrorHelper.handle(result.exception) else false
            if (isGlobalErr) {
                return@launch
            }
            if (result.isSuccess) {
                val data = result.data
                if (data != null) {
                    workMode.value = data
                } else {
                    // Example: the set returned false; data is null and the save-failed message
                    // shows with code 0.
                    toastMsgIdAndErrorCode.value =
                            StringRes2.common_msg_save_cfg_failed to 0
                }
            } else {
                // Only BusinessException failures fill businessException; other failures pass null
                // here.
                toastBusinessException.value = result.businessException
            }
        }
    }

    /**
     * 查询设备工作模式
     */
    fun queryWorkMode(deviceId: String) {
        uiScope.launch {
            val result = withContext(Dispatchers.IO) {
                val result = RequestResult<SolarWorkMode>()
                try {
                    // A failed read throws into the catch blocks below, which record it.
                    //获取模式
                    result.data = AppManager2.getInstance().getSolarWorkModeByName(deviceId, 20000)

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

            if (!this.isActive) {
                return@launch
            }
            val isGlobalErr =
                    if (!result.isSuccess) RequestErrorHelper.handle(result.exception) else false
            if (isGlobalErr) {
                //全局类型的异常会被消化处理，不会被返回处理
                return@launch
            }
            val data = result.data
            // A null result keeps the previous mode; a query failed with a BusinessException raises
            // a toast (the observer reads its errorCode, so a null one is never posted).
            if (result.isSuccess && data != null) {
                workMode.value = data
            } else if (result.businessException != null) {
                toastBusinessException.value = result.businessException
            }
        }
    }
}
