/*
 * Watches a collection point's name field, and on each non-empty change it hides the error tip and
 * at once asks the fragment to check the name against this preset's index.
 */
package com.mm.android.playphone.views.ptzmenu.collection.home

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.mm.android.mobilecommon.entity.preset.PresetInfo

class PointNameWatcher internal constructor(
    private val errorTextView: TextView,
    private val fragment: CollectionFragment,
    private val info: PresetInfo,
    private val sureTextView: TextView,
    private val editText: EditText,
) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Clearing the field runs no check, so the error tip and the confirm control keep their
        // current state.
        if (s.isNullOrEmpty()) return

        errorTextView.visibility = View.GONE
        fragment.checkCollectionPointName(
            s.toString(),
            info.index,
            errorTextView,
            sureTextView,
            editText
        )
    }
}
