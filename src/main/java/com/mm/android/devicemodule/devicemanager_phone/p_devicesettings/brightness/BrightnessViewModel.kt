/*
 * Sends a brightness level to a device and reports back through three LiveData fields that the
 * brightness screen observes. setLightGear posts showLoading true, runs the device call on the IO
 * dispatcher, and then posts false. That last post happens whether the call succeeded, returned
 * false or threw a BusinessException.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.brightness

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager

class BrightnessViewModel : ViewModel() {
    val showLoading = MutableLiveData<Boolean>()
    val errorTip = MutableLiveData<Int>()
    val lightGear = MutableLiveData<Int>()

    fun setLightGear(device: Device?, value: Int) {
        // A null device returns at once, with nothing posted.
        device ?: return
        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO) {
                try {
                    // Only a true result posts lightGear. A false result posts nothing but the
                    // loading flags, so the screen stays open.
                    if (AppManager.getInstance().setDeviceConfig(device.ip, "slbright", value, 30000)) {
                        lightGear.postValue(value)
                    }
                } catch (error: BusinessException) {
                    errorTip.postValue(UniBusinessErrorTip.getErrorTipInt(error.errorCode))
                }
            }
            showLoading.postValue(false)
        }
    }
}
