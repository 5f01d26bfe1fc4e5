/*
 * Watches a name field that has no preset index and debounces the check: each non-empty edit hides
 * the error tip and delays the fragment's name check by half a second, replacing any check still
 * pending.
 */
package com.mm.android.playphone.views.ptzmenu.collection.home

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

class DelayedNameWatcher internal constructor(
    private val errorTextView: TextView,
    private val fragment: CollectionFragment,
    private val sureTextView: TextView,
    private val editText: EditText,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int,
    ) {
        // Empty text returns before the cancel, so a check already scheduled for earlier text
        // still runs.
        if (s.isNullOrEmpty()) {
            return
        }
        errorTextView.visibility = View.GONE

        // Debounce: drop the pending check and schedule a new one
        fragment.cancelPendingRunnableOf()
        val runnable = Runnable {
            checkNameDelayed(s, errorTextView, sureTextView)
        }
        fragment.getHandler().postDelayed(runnable, 500)
        // Storing the runnable lets the next keystroke cancel it, so when edits come less than 500
        // ms apart only the last one is checked.
        fragment.setDelayedRunnable(runnable)
    }

    override fun afterTextChanged(s: Editable) {
    }

    private fun checkNameDelayed(
        s: CharSequence,
        errorText: TextView,
        textView: TextView
    ) {
        fragment.checkCollectionPointName(s.toString(), errorText, textView, editText)
    }
}
