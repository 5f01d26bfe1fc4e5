/*
 * Lists the MTU page's screen callbacks: showing the fetched config, the current MTU, an upgrade
 * tip and the result of saving.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud

import com.mm.android.mobilecommon.mvp.IBaseView

interface CloudMtuView :IBaseView {
    fun showNetworkConfig(deviceMtuEntity: DeviceMtuEntity?)
    fun showMtu(mtu: Int)
    fun showUpgradeTip(tip: String?)
    fun showSetResult(isSucceed: Boolean)
    fun showMtuValue(mtu: Int?)
}
