/*
 * Backs ForceUpgradeActivity: asks the cloud for the device's firmware version and hands the
 * cloud upgrade screen, with the serial and the version, back to the caller to start.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudUpgradeActivityV2
import com.mm.android.mobilecommon.cloud.bean.DeviceVersion
import com.mm.android.mobilecommon.entity.db.Device
import com.ralrevel.add_device.StringResourceIds as StringRes
import upgrade.DeviceUpgradeChecker

class ForceUpgradeModel : ViewModel() {
    val showLoading = MutableLiveData<Boolean>()
    val toastTip = MutableLiveData<Int>()
    val toastTipStr = MutableLiveData<String>()

    /**
     * Returns without effect when the device or its cloud record is null. postValue is used
     * because the checker's reply is delivered through a callback, and postValue may be called
     * from any thread.
     */
    fun startUpgrade(device: Device?, callback: (Intent, Class<*>?) -> Unit) {
        val deviceEntity = device?.cloudDevice ?: return
        showLoading.postValue(true)
        DeviceUpgradeChecker.getInstance().queryDeviceStatus(deviceEntity) { result: Int, _: String?, _: String?, deviceVersion: DeviceVersion? ->
            showLoading.postValue(false)
            // Only the result code 20000 leads to the upgrade screen; the intent carries "devSN"
            // and the returned "deviceVersion", which may be null. Any other code toasts the
            // failed-to-get-config text instead.
            if (result == 20000) {
                val intent = Intent()
                intent.putExtra("devSN", deviceEntity.sn)
                intent.putExtra("deviceVersion", deviceVersion)
                callback(intent, CloudUpgradeActivityV2::class.java)
            } else {
                toastTip.postValue(StringRes.common_msg_get_cfg_failed)
            }
        }
    }
}
