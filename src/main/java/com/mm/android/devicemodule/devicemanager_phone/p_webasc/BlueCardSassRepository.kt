/*
 * Implements BlueCardRepository by forwarding each call to the provider from
 * AppManager2.getSassProvider(), passing the card's id where needed and the fixed value 30000.
 * Each method returns the provider's result directly and declares BusinessException for callers to
 * handle.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.entity.device.BlueCardInfo
import com.mm.android.mobilecommon.exception.BusinessException
import session.AppManager2
import java.util.LinkedList

class BlueCardSassRepository : BlueCardRepository {
    // The cloud's SetDefaultCard call is carried by the device API (the Sass provider answers false).
    @Throws(BusinessException::class)
    override fun setDefaultCard(blueCardInfo: BlueCardInfo): Boolean =
        AppManager2.getDeviceCloudApi().setOnlineRecord(blueCardInfo.id.toLong(), 30000)

    @Throws(BusinessException::class)
    override fun unbindBlueCard(blueCardInfo: BlueCardInfo) =
        AppManager2.getSassProvider().setDownloadEnable(blueCardInfo.id.toLong(), 30000)

    @Throws(BusinessException::class)
    override fun deleteBlueCard(blueCardInfo: BlueCardInfo): Boolean =
        AppManager2.getSassProvider().setDownloadEnable(blueCardInfo.id.toLong(), 30000)

    @Throws(BusinessException::class)
    override fun getBlueCardList(): LinkedList<BlueCardInfo> = AppManager2.getSassProvider().listBlueCards(30000)
}
