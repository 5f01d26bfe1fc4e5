/*
 * The blue card home page's presenter: the card list, the default card and unbinding a card.
 * BlueCardHomePresenter carries it out and reports back through BlueCardHomeView.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.entity.device.BlueCardInfo
import com.mm.android.mobilecommon.mvp.IBasePresenter

interface BasePlayPresenter : IBasePresenter {
    fun setDefaultCard(blueCardInfo: BlueCardInfo)
    fun deleteBlueCard(blueCardInfo: BlueCardInfo)
    fun getBlueCardInfo()
}
