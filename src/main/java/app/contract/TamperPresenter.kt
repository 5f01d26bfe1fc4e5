/*
 * Presenter contract that loads, and saves together, the tamper switch and the disarm alarm-bell
 * linkage switch.
 */
package app.contract

import com.mm.android.mobilecommon.mvp.IBasePresenter

interface TamperPresenter : IBasePresenter {
    fun setTamperConfig(tamperEnable: Boolean, disarmLinkageAlarmBellEnable: Boolean)

    fun loadTamperConfig()
}
