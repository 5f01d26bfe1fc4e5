/*
 * Presenter contract of relating a scanned device to the account: by the device's key (its
 * password and safety code) or by the device's user name and password.
 */
package app.dns

import com.mm.android.mobilecommon.entity.DeviceRelateEncryptInfo
import com.mm.android.mobilecommon.mvp.IBasePresenter

interface DeviceKeyPresenter : IBasePresenter {
    fun addDeviceKey(encryptInfo: DeviceRelateEncryptInfo?, devicePassword: String, safetyCode: String)

    fun relateDevice(encryptInfo: DeviceRelateEncryptInfo, userName: String, password: String)
}
