/*
 * Watches the preset name field and, on each non-empty change, hides the error label and passes
 * the new text, the preset's index, the confirm view and the field to
 * callCheckCollectionPointName.
 */
package com.mm.android.playphone.views.ptzmenu.collection.edit

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.mm.android.mobilecommon.entity.preset.PresetInfo

internal class PresetNameTextWatcher(
    private val errorTextView: TextView,
    private val activity: CollectionPointEditActivity,
    private val info: PresetInfo,
    private val sureTv: TextView,
    private val editText: EditText
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Clearing the field starts no check, so the error label and confirm state stay as they
        // were.
        if (s.isNotEmpty()) {
            errorTextView.visibility = View.GONE
            callCheckCollectionPointName(
                activity,
                s.toString(),
                info.index,
                errorTextView,
                sureTv,
                editText
            )
        }
    }

    override fun afterTextChanged(s: Editable) {

    }
}
