/*
 * View contract of the device key (related device) list: a page of related devices or its
 * failure, a changed list, the devices a local search found, the reset information or reset code
 * of a device, and the errors of each step.
 */
package app.dns

import com.mm.android.deviceaddbase.bean.DeviceSearchInfo
import com.mm.android.mobilecommon.entity.NetSDKResetDevicePwdBean
import com.mm.android.mobilecommon.entity.RelateDeviceInfo
import com.mm.android.mobilecommon.mvp.IBaseView

interface IStepOneView : IBaseView {
    fun onDeviceKeyListLoaded(isPullDown: Boolean, relateDeviceInfos: MutableList<RelateDeviceInfo>?)

    fun onDeviceKeyListFailed()

    fun onDeviceKeyListChanged()

    fun onRequestFailed()

    fun onOperateFailed()

    fun onQRCodeDecodeError()

    fun onSecurityCodeLoaded(code: String?)

    fun onDeviceSearchResult(deviceList: List<DeviceSearchInfo>?, position: Int)

    fun onResetDevicePwdInfoLoaded(netSDKResetDevicePwdBean: NetSDKResetDevicePwdBean?)

    fun onResetByQRCodeRequired(position: Int)
}
