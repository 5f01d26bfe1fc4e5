/*
 * Sends device-language requests to the cloud on the IO dispatcher: pushing a language sound
 * package to one device channel, and fetching the latest language packages for a device. Each
 * method does nothing when the device has no cloud record. Otherwise it reports success or failure
 * through an optional callback on the main thread and then sets showLoading to false.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.quickresponse

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.legacy.DeviceCommands
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.device.DeviceLanguageInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceLanguageViewModel : ViewModel() {
    val showLoading =  MutableLiveData<Boolean>()
    val toastTip = MutableLiveData<Int>()

    fun deviceAddSound(device: Device?, channelNum: Int , info: DeviceLanguageInfo? , callback:((Boolean)->Unit)?) {
        // Without a cloud device there is no serial number, so this returns without calling the
        // callback or resetting showLoading.
        if (device?.cloudDevice == null) {
            return
        }
        val deviceId =  device.cloudDevice.sn
        // A channel of -1 becomes channel 0, so -1 is sent as "0" and 3 as "3".
        val channelId = if (channelNum == -1) 0 else channelNum
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Any null info field is passed on as null, and the relate type is always the
                // device enum name.
                DeviceCommands.deviceAddSound(
                    deviceId, channelId.toString(),
                    info?.languageType, info?.packageName, info?.packageType, info?.ossUrl, info?.packageVersion, Device.RelateType.device.name
                )
                launch(Dispatchers.Main) {
                    callback?.invoke(true)
                }
            }catch (e: Exception){
                launch(Dispatchers.Main) {
                    callback?.invoke(false)
                }
            }
            // This runs whether the request succeeded or failed, and uses postValue because the
            // coroutine is off the main thread.
            showLoading.postValue(false)
        }
    }
    fun getLanguageLatestVersion(device: Device?, callback: ((Boolean,List<DeviceLanguageInfo>?) -> Unit)?){
        if (device?.cloudDevice == null) {
            return
        }
        val deviceId =device.cloudDevice.sn
        // The device's catalog is sent as its device type.
        val deviceType =device.cloudDevice.catalog
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val languageList=DeviceCommands.getLanguageLatestVersion(deviceId, deviceType)
                launch(Dispatchers.Main) {
                    callback?.invoke(true,languageList)
                }
            }catch (e: Exception){
                launch(Dispatchers.Main) {
                    callback?.invoke(false,null)
                }
            }
            showLoading.postValue(false)
        }

    }

}
