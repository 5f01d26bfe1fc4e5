/*
 * Asks the preset service to rename one preset, identified by the activity's device id, channel id
 * and the preset's index.
 */
package com.mm.android.playphone.views.ptzmenu.collection.edit

import session.AppManager2
import com.mm.android.mobilecommon.entity.preset.PresetInfo
import com.mm.android.mobilecommon.entity.preset.ResultBean

class UpdatePresetNewRequest(
    private val activity: CollectionPointEditActivity,
    private val name: String,
    private val item: PresetInfo
) {

    /**
     * Returns the service's ResultBean directly and does no thread switching of its own.
     */
    fun run(): ResultBean {
        return AppManager2.getPresetService().updatePreset(
            CollectionPointEditActivity.getDeviceId(activity),
            CollectionPointEditActivity.getChannelId(activity), name,
            item.index,
            60000
        )
    }
}
