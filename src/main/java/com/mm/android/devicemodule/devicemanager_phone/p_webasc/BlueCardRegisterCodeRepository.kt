/*
 * Asks the cloud for a blue card's register code, by the card's id and number.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.entity.device.BlueCardInfo
import com.mm.android.mobilecommon.exception.BusinessException
import session.AppManager2

class BlueCardRegisterCodeRepository {
    @Throws(BusinessException::class)
    fun getRegisterCode(blueCardInfo: BlueCardInfo): String? {
        return AppManager2.getSassProvider().getMessageContent(blueCardInfo.id.toLong(), blueCardInfo.cardNo, 30000)
    }
}
