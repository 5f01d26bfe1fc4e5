/*
 * Runs the same check as sameNameTipText but accepts any View as the control to toggle, so a
 * duplicate-name code for text still in the edit box shows the tip and disables it.
 */
package com.mm.android.playphone.views.ptzmenu.collection.home

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.mm.android.mobilecommon.entity.preset.ResultBean
import com.ralrevel.add_device.StringResourceIds as StringRes2

internal fun sameNameTipView(
    result: ResultBean?,
    name: String?,
    editText: EditText,
    errorTextView: TextView,
    view: View
) {
    // 15001: a collection point with this name already exists
    if (result != null &&
        result.code == 15001 &&
        name == editText.text.toString()
    ) {
        errorTextView.visibility = View.VISIBLE
        errorTextView.setText(StringRes2.collection_point_same_tip)
        view.isEnabled = false
    } else {
        // Null results, other codes and names the user has since edited all end here.
        view.isEnabled = true
    }
}
