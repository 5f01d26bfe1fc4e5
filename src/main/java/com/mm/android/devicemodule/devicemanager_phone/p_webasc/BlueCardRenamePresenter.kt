/*
 * Presenter contract for renaming a blue card, given the card and the new name to apply.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.entity.device.BlueCardInfo
import com.mm.android.mobilecommon.mvp.IBasePresenter

interface BlueCardRenamePresenter : IBasePresenter {
    fun renameBlueCard(blueCardInfo: BlueCardInfo, rename: String)
}
