/*
 * Reads and writes a cloud device's doorbell switch and do-not-disturb settings. Each call runs on
 * the IO dispatcher and reports back through a callback on the main thread. If the device or its
 * cloud device is null, both methods return without ever invoking the callback.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.snooze

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.legacy.DeviceConfigApi
import com.mm.android.mobilecommon.entity.db.Device
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceSnoozeViewModel : ViewModel() {
    /**
     * Only set to false in this class, when setSleepyMode finishes, so the caller must turn it on.
     */
    val showLoading = MutableLiveData<Boolean>()
    val toastTip = MutableLiveData<Int>()

    /**
     * 查询设备门铃开关/勿扰模式信息
     */
    fun querySleepyMode(data: Device?, callback:((Boolean, Boolean, Boolean, Long) -> Unit)?)
    {
        val device = data ?: return

        if (device.getCloudDevice() == null) return

        viewModelScope.launch(Dispatchers.IO){
            try {
                val querySleepyMode = DeviceConfigApi.querySleepyMode(device.getCloudDevice().getSN())
                launch(Dispatchers.Main){
                    // A first argument of true means the query succeeded; the remaining values
                    // come straight from the result.
                    callback?.invoke(true, querySleepyMode.bellSwitch, querySleepyMode.sleepSwitch, querySleepyMode.sleepTime)
                }
            }
            catch (e: Exception) {
                launch(Dispatchers.Main){
                    // On failure, placeholders are passed, so callers must check the first flag
                    // before using them.
                    callback?.invoke(false, false, false, 0L)
                }
            }
        }
    }

    /**
     * 设置设备门铃开关/勿扰模式，完成后回调结果并关闭加载提示
     */
    fun setSleepyMode(data: Device?,type:Int,bellSwitch:Boolean,sleepSwitch:Boolean,endDate:Long, callback:((Boolean) -> Unit)?)
    {
        val device = data ?: return

        if (device.getCloudDevice() == null) return

        viewModelScope.launch(Dispatchers.IO){
            try {
                DeviceConfigApi.setSleepyMode(device.getCloudDevice().getSN(),type,bellSwitch,sleepSwitch,endDate)
                launch(Dispatchers.Main){
                    callback?.invoke(true)
                }
            }
            catch (e: Exception) {
                launch(Dispatchers.Main){
                    callback?.invoke(false)
                }
            }
            // Runs after both success and failure. postValue is used because this runs on the IO
            // thread.
            showLoading.postValue(false)
        }
    }

}
