/*
 * Asks for the device password before the push settings are reset: a tip, a password field and
 * an error line (setErrorTip). Confirm hands the dialog and the typed password (twice: the field
 * is also the confirmation) to the callback, which checks it and closes the dialog itself;
 * cancel closes it.
 */
package com.mm.android.mobilecommon.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.resources4.StringIds
import com.mm.android.mobilecommon.base.BaseDialogFragment

class ResetNotificationDialog : BaseDialogFragment() {

    private var onConfirm: ((ResetNotificationDialog, String, String) -> Unit)? = null
    private var errorView: TextView? = null

    fun setOnConfirmCallback(callback: (ResetNotificationDialog, String, String) -> Unit) {
        onConfirm = callback
    }

    fun setErrorTip(tipId: Int) {
        errorView?.let {
            it.setText(tipId)
            it.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = CommonAlertDialog.dp(context, 20f)
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        root.setPadding(padding, padding, padding, padding / 2)
        val tip = TextView(context)
        tip.setText(StringIds.reset_notification_tip)
        root.addView(tip)
        val input = EditText(context)
        input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        root.addView(input, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val error = TextView(context)
        error.setTextColor(Color.RED)
        error.visibility = View.GONE
        errorView = error
        root.addView(error)
        val buttons = LinearLayout(context)
        buttons.orientation = LinearLayout.HORIZONTAL
        val cancel = TextView(context)
        cancel.setText(StringIds.common_cancel)
        cancel.gravity = Gravity.CENTER
        cancel.setOnClickListener { dismissAllowingStateLoss() }
        buttons.addView(cancel, LinearLayout.LayoutParams(0, CommonAlertDialog.dp(context, 48f), 1f))
        val confirm = TextView(context)
        confirm.setText(StringIds.mobile_common_confirm)
        confirm.setTextColor(0xFF1C6CF2.toInt())
        confirm.gravity = Gravity.CENTER
        confirm.setOnClickListener {
            val password = input.text.toString()
            error.visibility = View.GONE
            onConfirm?.invoke(this, password, password)
        }
        buttons.addView(confirm, LinearLayout.LayoutParams(0, CommonAlertDialog.dp(context, 48f), 1f))
        root.addView(buttons)
        return root
    }
}
