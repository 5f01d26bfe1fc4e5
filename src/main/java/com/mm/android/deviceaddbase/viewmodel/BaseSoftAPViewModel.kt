/*
 * Base view model for soft-AP setup steps. It exposes LiveData for the loading state and toast
 * text ids, and logs in to the device being added. Each call to loginDevice reads the current IP
 * and credentials, wraps them in a Device through createDevice, and returns LoginModule's handle.
 * Callers treat a handle of 0 as a failed login.
 */
package com.mm.android.deviceaddbase.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mm.android.deviceaddbase.helper.DeviceAddHelper
import com.mm.android.deviceaddbase.model.DeviceAddModel
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.login.LoginHandle
import com.mm.android.mobilecommon.login.LoginModule
import com.mm.android.mobilecommon.utils.LogUtil

import java.util.UUID

open class BaseSoftAPViewModel : ViewModel() {

    /**
     * Generated once, on the first login, and reused afterwards, so every Device built by one view
     * model instance carries the same uid.
     */
    private var uid: String = ""

    val showLoading = MutableLiveData<Boolean>()
    val toastTip = MutableLiveData<Int>()

    /**
     * The empty companion object lets other files attach companion-level extension functions.
     */
    companion object

    private fun createDevice(ip: String, userName: String, password: String): Device {
        if (TextUtils.isEmpty(uid)) {
            uid = UUID.randomUUID().toString()
        }
        val device = Device()
        device.uid = uid
        device.ip = ip
        // Port and deviceType are fixed, and only ip, userName and password vary between calls.
        device.port = 8888.toString()
        device.userName = userName
        device.passWord = password
        device.deviceType = 3
        return device
    }

    /**
     * Re-reads the IP and device info on every call, so credentials changed in DeviceAddModel take
     * effect on the next login.
     */
    fun loginDevice(): LoginHandle {
        val ip = DeviceAddHelper.getGatewayAddress()
        val userName = DeviceAddModel.getDeviceInfo().userName
        val password = DeviceAddModel.getDeviceInfo().pwd
        LogUtil.d("blue", "loginDevice ip = $ip , userName = $userName")
        val device = createDevice(ip, userName, password)
        val loginModule = LoginModule.instance()
        val loginHandle = loginModule.getLoginHandle(device)
        LogUtil.d("blue", "loginDevice loginHandle = ${loginHandle.handle}")
        return loginHandle
    }

}
