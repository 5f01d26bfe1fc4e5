/*
 * Optionally shows the progress dialog on the caller's dispatcher, then runs requestPresetList on
 * the IO dispatcher so the caller does not block, and returns its list, which may be null.
 */
package com.mm.android.playphone.views.ptzmenu.collection.edit

import com.mm.android.mobilecommon.entity.preset.PresetInfo

import app.ui.res.ResourceIds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CollectionPointEditActivity.fetchPresets(showLoading: Boolean): ArrayList<PresetInfo>? {
    if(showLoading){
        callShowProgress(ResourceIds.common_progressdialog_layout)
    }
    return withContext(Dispatchers.IO) {
        requestPresetList()
    }
}
