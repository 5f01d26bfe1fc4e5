/*
 * Wraps a soft-keyboard request for one EditText in a Runnable so that it can be posted to run
 * later.
 */
package com.mm.android.playphone.views.ptzmenu.collection.home

import android.widget.EditText
import com.mm.android.mobilecommon.utils.UIUtils

class ShowKeyboardRunnable(private val editText: EditText) : Runnable {
    override fun run() {
        UIUtils.showSoftInput(editText)
    }
}
