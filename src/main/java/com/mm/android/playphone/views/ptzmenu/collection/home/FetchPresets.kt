/*
 * Requests one page of presets, 26 per request, for the fragment's page index and channel. It
 * returns null without a channel number and requires window info to be set.
 */
package com.mm.android.playphone.views.ptzmenu.collection.home

import com.mm.android.mobilecommon.entity.preset.PresetInfo
import session.AppManager2

internal fun fetchPresets(fragment: CollectionFragment): ArrayList<PresetInfo>? {
    val intOrNull = fragment.channelNumOf()?.toInt()
    return intOrNull?.let {
        AppManager2.getDeviceProvider().listPresets(fragment.getWindowInfo()!!.deviceSn, it,
            fragment.getPageIndex(), 26, 60000)
    }
}
