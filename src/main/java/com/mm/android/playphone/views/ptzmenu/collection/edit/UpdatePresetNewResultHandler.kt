/*
 * Reacts to the result of a preset rename by always hiding the progress indicator first and then
 * branching on the result code. Success renames the item locally, closes the dialog and reloads
 * the list. A duplicate name shows an inline error and keeps the dialog open for another try.
 * Every other code only shows a toast.
 */
package com.mm.android.playphone.views.ptzmenu.collection.edit

import android.view.View
import android.widget.TextView
import com.mm.android.mobilecommon.dialog.alert.AlertDialog
import com.mm.android.mobilecommon.entity.preset.PresetInfo
import com.mm.android.mobilecommon.entity.preset.ResultBean
import com.ralrevel.add_device.StringResourceIds as StringRes2

class UpdatePresetNewResultHandler(
    private val activity: CollectionPointEditActivity,
    private val alertDialog: AlertDialog,
    private val item: PresetInfo,
    private val name: String,
    private val dormant: Boolean?,
    private val errorTextView: TextView
) {

    fun handle(resultBean: ResultBean?) {
        CollectionPointEditActivity.dismissProgress(activity)
        // A null result falls into the else branch, like any unknown code.
        when (resultBean?.code) {
            10000 -> {
                activity.showToast(StringRes2.collection_point_edit_success)
                alertDialog.dismiss()
                // The item is renamed in place before the reload, so the list shows the new name
                // at once.
                item.name = name
                CollectionPointEditActivity.getAdapter(activity)?.notifyDataSetChanged()
                // Help opens only for a DormantLocation preset whose dormant value is exactly
                // false; true or null skip it.
                if (item.presetFunction == "DormantLocation") {
                    if (dormant == false) {
                        CollectionPointEditActivity.callOpenHelp(activity)
                    }
                }
                CollectionPointEditActivity.callLoadData(activity, false, true)
            }
            // Name already used by another preset
            15001 -> {
                errorTextView.visibility = View.VISIBLE
                errorTextView.setText(StringRes2.collection_point_same_tip)
            }
            // Preset no longer exists
            14009 -> {
                // Here and in the else branch the dialog stays open; only success dismisses it.
                activity.showToast(StringRes2.collection_not_exist_tip)
            }
            else -> {
                activity.showToast(StringRes2.collection_point_edit_failed)
            }
        }
    }
}
