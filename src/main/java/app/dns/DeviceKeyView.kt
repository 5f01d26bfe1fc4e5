/*
 * View contract of relating a scanned device to the account: success, or why it failed.
 */
package app.dns

import com.mm.android.mobilecommon.mvp.IBaseView

interface DeviceKeyView : IBaseView {
    fun onRelateSuccess()

    fun onAccountError()

    fun onConnectFailed()

    fun onDeviceAlreadyRelated()

    fun onFiveMinuteError()
}
