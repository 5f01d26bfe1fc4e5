/*
 * View contract for the door list: shows the list or an empty state, ends loading, and shows tip
 * text.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.entity.device.AscDoorChannel
import com.mm.android.mobilecommon.mvp.IBaseView

interface DoorListView : IBaseView {
    fun showEmpty()
    fun hideLoading()
    fun showErrorTip(tip: String?)
    fun showSuccessTip(tip: String?)
    fun showDoorList(doorList: List<AscDoorChannel>)
}
