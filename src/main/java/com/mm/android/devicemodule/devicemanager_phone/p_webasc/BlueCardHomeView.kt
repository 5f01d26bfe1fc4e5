/*
 * The blue card home page as its presenter sees it: the loaded card list, the result of a card
 * change (unbind) and of a card operation (default card).
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.entity.device.BlueCardInfo
import com.mm.android.mobilecommon.mvp.IBaseView
import java.util.LinkedList

interface BlueCardHomeView : IBaseView {
    fun showBlueCardInfo(linkedList: LinkedList<BlueCardInfo>)
    fun onCardChangeResult(b: Boolean, s: String?)
    fun onCardOperateResult(b: Boolean, s: String?)
}
