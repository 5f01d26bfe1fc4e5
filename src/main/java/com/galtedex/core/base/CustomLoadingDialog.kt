/*
 * A ProgressDialog styled with ResStyleCalendar.wait_dialog_style; show keeps the default
 * behaviour.
 */
package com.galtedex.core.base

import android.app.ProgressDialog
import android.content.Context
import app.ui.res.StyleRes as ResStyleCalendar

class CustomLoadingDialog(context: Context?) :
    ProgressDialog(context, ResStyleCalendar.wait_dialog_style) {

    override fun show() {
        super.show()
    }
}
