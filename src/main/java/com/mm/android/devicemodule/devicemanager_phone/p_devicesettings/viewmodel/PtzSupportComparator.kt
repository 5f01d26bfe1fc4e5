/*
 * Supplies a Comparator that decides the order in which the night-vision request lists a device's
 * channels.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.mm.android.mobilecommon.entity.cloud.ChannelEntity
import com.mm.android.mobilecommon.entity.supportPTZ

/**
 * Orders channels without PTZ support before channels with PTZ support.
 */
class PtzSupportComparator : Comparator<ChannelEntity> {

    override fun compare(o1: ChannelEntity, o2: ChannelEntity): Int {
        // compareValues places a null result before any non-null one; for Boolean results, false
        // sorts before true.
        return compareValues(o1.supportPTZ(), o2.supportPTZ())
    }
}
