/*
 * Wraps one EditText so that raising its soft keyboard can be passed anywhere a Runnable is
 * accepted.
 */
package com.mm.android.playphone.views.ptzmenu.collection.home

import android.widget.EditText
import com.mm.android.mobilecommon.utils.UIUtils

class ShowSoftInputRunnable(private val editText: EditText) : Runnable {
    override fun run() {
        editText.let { UIUtils.showSoftInput(it) }
    }
}
