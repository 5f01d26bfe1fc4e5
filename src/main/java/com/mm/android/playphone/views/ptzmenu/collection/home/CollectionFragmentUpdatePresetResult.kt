/*
 * Handles the reply to a preset rename made from a CollectionFragment dialog. Based on the result
 * code, it either applies the new name, shows an inline error, drops the row, or reports failure.
 */
package com.mm.android.playphone.views.ptzmenu.collection.home

import android.view.View
import android.widget.TextView

import com.mm.android.mobilecommon.dialog.alert.AlertDialog
import com.mm.android.mobilecommon.entity.preset.PresetInfo
import com.mm.android.mobilecommon.entity.preset.ResultBean

import com.ralrevel.add_device.StringResourceIds as StringRes2

internal fun CollectionFragment.onUpdatePresetResult(
    alertDialog: AlertDialog,
    item: PresetInfo,
    name: String,
    errorTextView: TextView,
    position: Int,
    resultBean: ResultBean?
) {
    // The progress indicator is dismissed before the branch, so it closes on every outcome,
    // including a null resultBean.
    dismissProgressFor()
    // A null resultBean yields a null code, which falls to the else branch.
    when (resultBean?.code) {
        10000 -> {
            showToastInfo(StringRes2.collection_point_edit_success)
            alertDialog.dismiss()
            item.name = name
            mAdapter.notifyDataSetChanged()
        }

        15001 -> {
            errorTextView.visibility = View.VISIBLE
            errorTextView.setText(StringRes2.collection_point_same_tip)
        }

        14009 -> {
            // The row is removed by position, so position must still be the item's index in the
            // adapter.
            mAdapter.removeData(position)
            showToastInfo(StringRes2.collection_not_exist_tip)
            alertDialog.dismiss()
            mAdapter.notifyDataSetChanged()
        }

        else -> showToastInfo(StringRes2.collection_point_edit_failed)
    }
}
