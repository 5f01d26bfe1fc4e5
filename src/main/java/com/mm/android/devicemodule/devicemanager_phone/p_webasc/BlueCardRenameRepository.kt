/*
 * Renames a blue card by passing its id, the new name and 30000 to the provider, and returns the
 * provider's Boolean result. A BusinessException propagates to the caller.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.entity.device.BlueCardInfo
import com.mm.android.mobilecommon.exception.BusinessException
import session.AppManager2

class BlueCardRenameRepository {
    @Throws(BusinessException::class)
    fun renameBlueCard(blueCardInfo: BlueCardInfo, rename: String): Boolean {
        return AppManager2.getSassProvider().setMessageRead(blueCardInfo.id.toLong(), rename, 30000)
    }
}
