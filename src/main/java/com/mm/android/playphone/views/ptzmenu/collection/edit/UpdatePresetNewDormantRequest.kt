/*
 * Asks the preset service to rename one preset and set its dormant flag, keyed by the activity's
 * device id, channel id and the preset's index.
 */
package com.mm.android.playphone.views.ptzmenu.collection.edit

import session.AppManager2
import com.mm.android.mobilecommon.entity.preset.PresetInfo
import com.mm.android.mobilecommon.entity.preset.ResultBean

class UpdatePresetNewDormantRequest(
    private val activity: CollectionPointEditActivity,
    private val name: String,
    private val item: PresetInfo,
    private val dormant: Boolean?
) {

    /**
     * The name comes before the channel id in this call's argument order, unlike the plain rename,
     * and a null dormant is passed on unchanged.
     */
    fun run(): ResultBean {
        return AppManager2.getPresetService().doPtzControl(
            CollectionPointEditActivity.getDeviceId(activity),
            name,
            CollectionPointEditActivity.getChannelId(activity), item.index, dormant, 60000
        )
    }
}
