/*
 * Sends a name and the preset's index, with the fragment's channel, to doPtzControl inside
 * Dispatchers.IO, so a main-thread caller suspends rather than blocks.
 */
package com.mm.android.playphone.views.ptzmenu.collection.home

import com.mm.android.mobilecommon.entity.preset.PresetInfo
import com.mm.android.mobilecommon.entity.preset.ResultBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.AppManager2

internal suspend fun updatePresetNewOnIo(fragment: CollectionFragment, name: String, item: PresetInfo): ResultBean? = withContext(
    Dispatchers.IO) {
    var result: ResultBean? = null
    // Without a channel number the call is skipped and null is returned.
    fragment.channelNumOf()?.toInt()?.let {
        result = AppManager2.getDeviceProvider().doPtzControl(fragment.getWindowInfo()?.deviceSn, name,
            it, item.index, null, 60000)
    }
    return@withContext result
}
