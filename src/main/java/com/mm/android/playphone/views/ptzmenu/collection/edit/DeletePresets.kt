/*
 * Deletes the presets selected in the edit activity with one of two device cloud calls, chosen by
 * selection size, and posts the result or BusinessException back to the activity on the main
 * dispatcher.
 */
package com.mm.android.playphone.views.ptzmenu.collection.edit

import com.mm.android.mobilecommon.exception.BusinessException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import session.AppManager2

internal suspend fun CoroutineScope.deletePresets(
    activity: CollectionPointEditActivity,
    indexList: ArrayList<Int>
) {
    try {
        val dataList = activity.getSelectedPresets()
        // With two or more presets selected, every index is added to indexList and sent in one
        // setCruiseChannels call; with one, that index goes to setPtzZoom.
        val result = if (dataList?.size != null && dataList.size > 1) {
            for (presetInfo in dataList) {
                indexList.add(presetInfo.index)
            }
            AppManager2.getDeviceCloudApi().setCruiseChannels(
                CollectionPointEditActivity.getDeviceId(activity),
                activity.getChannelId(),
                indexList,
                60000)
        } else {
            indexList.add(dataList!!.first().index)
            AppManager2.getDeviceCloudApi().setPtzZoom(
                CollectionPointEditActivity.getDeviceId(activity),
                activity.getChannelId(),
                dataList.first().index,
                60000)
        }

        // indexList is filled before this point, so showDeletePresetResult removes exactly the
        // rows that were requested.
        launch(Dispatchers.Main) {
            activity.showDeletePresetResult(result, indexList)
        }
    } catch (e: BusinessException) {
        launch(Dispatchers.Main) {
            activity.showDeletePresetError(e)
        }
    }
}
