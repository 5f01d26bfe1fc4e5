/*
 * Applies a name-check result to the form: a duplicate-name code for a name that still matches the
 * edit box shows the same-name tip and disables view, and any other case, including a null result
 * or one for text since changed, enables view.
 */
package com.mm.android.playphone.views.ptzmenu.collection.home

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.mm.android.mobilecommon.entity.preset.ResultBean
import com.ralrevel.add_device.StringResourceIds as StringRes2

internal fun sameNameTipText(
    result: ResultBean?,
    name: String?,
    editText: EditText,
    errorTextView: TextView,
    view: TextView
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
        view.isEnabled = true
    }
}
