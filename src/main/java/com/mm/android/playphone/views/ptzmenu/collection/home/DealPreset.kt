/*
 * Calls the device provider's setPtzZoom with the fragment's channel and the preset's index, on
 * the calling thread. The outcome then goes to the fragment on the main dispatcher: the result and
 * list position on success, or the BusinessException on failure.
 */
package com.mm.android.playphone.views.ptzmenu.collection.home

import com.mm.android.mobilecommon.entity.preset.PresetInfo
import com.mm.android.mobilecommon.entity.preset.ResultBean
import com.mm.android.mobilecommon.exception.BusinessException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import session.AppManager2

internal fun CoroutineScope.dealPreset(fragment: CollectionFragment, item: PresetInfo, position: Int) {
    try {
        val objectRef = Ref.ObjectRef<ResultBean?>()
        val intOrNull = fragment.channelNumOf()?.toInt()
        // Stays null when there is no channel number, and the fragment still receives the ref with
        // a null element.
        objectRef.element = intOrNull?.let {
            AppManager2.getDeviceProvider().setPtzZoom(fragment.getWindowInfo()?.deviceSn,
                it, item.index, 60000)
        }
        launch(Dispatchers.Main) {
            fragment.showDealPresetResult(objectRef, position) }
    } catch (businessException: BusinessException) {
        launch(Dispatchers.Main) { fragment.showDealPresetError(businessException) }
    }
}
