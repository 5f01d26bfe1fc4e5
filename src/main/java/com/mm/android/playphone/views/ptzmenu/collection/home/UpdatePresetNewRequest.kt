/*
 * Passes a new name and the preset's index, with the fragment's channel, to setFaceDetect while
 * blocking the caller. The result stays null when no channel number is available.
 */
package com.mm.android.playphone.views.ptzmenu.collection.home

import com.mm.android.mobilecommon.entity.preset.PresetInfo
import com.mm.android.mobilecommon.entity.preset.ResultBean
import session.AppManager2

internal fun updatePresetNewRequest(fragment: CollectionFragment, name: String, item: PresetInfo): ResultBean? {
    var result: ResultBean? = null
    val intOrNull = fragment.channelNumOf()?.toInt()
    intOrNull?.let {
        result = AppManager2.getDeviceProvider().setFaceDetect(fragment.getWindowInfo()?.deviceSn,
            it, name, item.index, 60000)
    }
    return result
}
