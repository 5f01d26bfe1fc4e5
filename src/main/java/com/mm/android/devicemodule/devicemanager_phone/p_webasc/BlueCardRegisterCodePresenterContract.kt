/*
 * What the blue card register code page asks of its presenter: the register code of a card.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.entity.device.BlueCardInfo
import com.mm.android.mobilecommon.mvp.IBasePresenter

interface BlueCardRegisterCodePresenterContract : IBasePresenter {
    fun getRegisterCode(blueCardInfo: BlueCardInfo)
}
