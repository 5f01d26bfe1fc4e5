/*
 * Wraps a ProgressDialog as a no-argument function that yields an AlertDialog.
 */
package com.ralrevel.widget

import androidx.appcompat.app.AlertDialog

class ProgressDialogAlertDialogLambda(private val progressDialog: ProgressDialog) : Function0<AlertDialog> {
    override fun invoke(): AlertDialog {
        throw NullPointerException()
    }
}
