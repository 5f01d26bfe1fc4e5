/*
 * Adapts Android's TextWatcher to three optional lambdas, so a caller passes only the callbacks it
 * needs. Each override forwards its arguments to the matching lambda and does nothing when that
 * lambda is null.
 */
package com.mm.android.devicemodule.devicemanager_phone.widget

import android.text.Editable
import android.text.TextWatcher

/**
 * Open so a subclass can override single callbacks instead of passing lambdas.
 */
open class SimpleTextWatcher(
    private val beforeChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null,
    private val onChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null,
    private val afterChanged: ((Editable?) -> Unit)? = null
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        afterChanged?.invoke(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeChanged?.invoke(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onChanged?.invoke(s, start, before, count)
    }
}
