/*
 * Decides which of a device card's menu entries a device offers: sharing and deposit. Both need
 * an online cloud device of the account's own (not shared to it), of a kind other than 6 and 24.
 */
package com.mm.android.devicemodule.devicemanager_phone.utils

import com.mm.android.mobilecommon.entity.db.Device
import session.AppManager2

object AlarmEventMapper {

    /**
     * The first value offers sharing, the second deposit. Deposit also needs the DHPenetrate
     * ability and sharing switched on, and is not offered to an Imou LC account of type 100.
     */
    @JvmStatic
    fun resolve(entity: Device?, isImouLC: Boolean): Pair<Boolean, Boolean> {
        val cloudDevice = entity?.cloudDevice ?: return Pair(false, false)
        val share = entity.id >= 1000000 && cloudDevice.isShared != 1 &&
                cloudDevice.deviceType != 6 && cloudDevice.deviceType != 24 &&
                "true".equals(cloudDevice.isOnline, ignoreCase = true)
        val deposit = share && !(isImouLC && AppManager2.getAccountProvider().getAccountType() == 100) &&
                cloudDevice.hasAbility("DHPenetrate") && cloudDevice.shareEnable != 0
        return Pair(share, deposit)
    }
}
