/*
 * The cloud calls behind the blue card home page; each returns the cloud's answer and throws
 * BusinessException when the cloud cannot be reached.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.entity.device.BlueCardInfo
import com.mm.android.mobilecommon.exception.BusinessException
import java.util.LinkedList

interface BlueCardRepository {
    @Throws(BusinessException::class)
    fun setDefaultCard(blueCardInfo: BlueCardInfo): Boolean

    @Throws(BusinessException::class)
    fun unbindBlueCard(blueCardInfo: BlueCardInfo): Boolean

    @Throws(BusinessException::class)
    fun deleteBlueCard(blueCardInfo: BlueCardInfo): Boolean

    @Throws(BusinessException::class)
    fun getBlueCardList(): LinkedList<BlueCardInfo>
}
