/*
 * Presenter contract of the device key (related device) list: pages of the account's related
 * devices, removing a device's key, the reset code of a scanned reset QR code, and the local
 * network search that a reset of an offline device starts with.
 */
package app.dns

import android.content.Context
import com.mm.android.deviceaddbase.bean.DeviceSearchInfo
import com.mm.android.mobilecommon.mvp.IBasePresenter

interface AccountApiInvoker : IBasePresenter {
    fun getDeviceKeyList(isPullDown: Boolean, pageIndex: Int, pageSize: Int)

    fun deleteDeviceKey(sn: String)

    fun getSecurityCodeByQRCode(qrCode: String)

    fun canSearchLocalDevice(context: Context): Boolean

    fun searchDevice(sn: String, position: Int)

    fun getResetDevicePwdInfo(deviceSearchInfo: DeviceSearchInfo, position: Int)
}
