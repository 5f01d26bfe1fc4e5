/*
 * Applies a name check result to the edit screen: it shows the duplicate-name tip and disables the
 * confirm view, or otherwise enables it.
 */
package com.mm.android.playphone.views.ptzmenu.collection.edit

import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.mm.android.mobilecommon.entity.preset.ResultBean

import com.ralrevel.add_device.StringResourceIds as StringRes2

internal suspend fun CollectionPointEditActivity.showCheckCollectionPointNameResult(
    result: ResultBean?,
    name: String,
    sureTv: TextView,
    errorTextView: TextView,
    editText: EditText
) {
    // A reply for a name other than the field's current text is stale and changes nothing.
    if (name != editText.text.toString()) return
    if (result != null && result.code == 15001) {
        errorTextView.visibility = View.VISIBLE
        errorTextView.setText(StringRes2.collection_point_same_tip)
        sureTv.isEnabled = false
    } else {
        sureTv.isEnabled = true
    }
}
