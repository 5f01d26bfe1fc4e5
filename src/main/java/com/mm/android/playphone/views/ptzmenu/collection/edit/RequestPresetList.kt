/*
 * Requests one preset page from listPresets for the activity's device, channel and current page,
 * passing 26 and 60000.
 */
package com.mm.android.playphone.views.ptzmenu.collection.edit

import com.mm.android.mobilecommon.entity.preset.PresetInfo

import session.AppManager2

internal suspend fun CollectionPointEditActivity.requestPresetList()
: ArrayList<PresetInfo>? {
    return AppManager2.getDeviceCloudApi().listPresets(CollectionPointEditActivity.getDeviceId(this), getChannelId(), getPage(), 26, 60000)
}
