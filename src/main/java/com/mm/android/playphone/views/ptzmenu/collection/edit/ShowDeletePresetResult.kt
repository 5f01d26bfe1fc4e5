/*
 * Reports a finished preset deletion: it hides the progress dialog and picks a toast by result
 * code, and on 200 also removes the deleted rows, resets the select-all icon and reloads the list.
 */
package com.mm.android.playphone.views.ptzmenu.collection.edit

import com.mm.android.mobilecommon.entity.preset.ResultBean

import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2

internal suspend fun CollectionPointEditActivity.showDeletePresetResult(
    result: ResultBean?,
    indexList: ArrayList<Int>
) {
    hideProgress()
    if (result != null) {
        when (result.code) {
            200 -> {
                showToast(StringRes2.play_module_delete_success)
                // indexList holds every index that was just deleted, so all matching rows are
                // removed in one pass before a single notifyDataSetChanged.
                getAdapter()?.datas?.removeAll { item -> indexList.contains(item.index) }
                getAdapter()?.notifyDataSetChanged()
                getAllCheckIv().setImageResource(DrawableRes2.common_body_check_n)
                callLoadData(false, true)
                if (hasDormantPreset()) {
                    callOpenHelp()
                }
            }
            14009 -> {
                showToast(StringRes2.collection_not_exist_tip)
            }
            16001 -> {
                showToast(StringRes2.tour_running_add_cruise_plan_tip)
            }
            else -> {
                showToast(StringRes2.play_module_delete_failed)
            }
        }
    } else {
        // A null result is reported as a failed deletion.
        showToast(StringRes2.play_module_delete_failed)
    }
}
