/*
 * Changes the logged-in account's password: the old password, the new one and the new one again.
 * The two new entries must match; the cloud then checks the old one and stores the new one (both
 * sent in the account's password form, as at login). On success the screen finishes with
 * RESULT_OK; a refusal shows the error and keeps the entries.
 */
package com.mm.android.usermodule.account

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.util.TypedValue
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.StringUtils
import com.ralrevel.add_device.StringResourceIds as StringRes2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

/**
 * The form is built in code, in one vertical LinearLayout with 16 dp padding: a title, three
 * password fields and a submit button.
 */
class UpdatePasswordActivity : BaseActivity() {

    private lateinit var oldPassword: EditText
    private lateinit var newPassword: EditText
    private lateinit var confirmPassword: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        root.addView(TextView(this).apply {
            setText(StringRes2.user_account_safe_modify_password)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        })
        oldPassword = passwordField(StringRes2.user_account_safe_please_input_old_pwd)
        newPassword = passwordField(StringRes2.user_account_safe_please_set_new_pwd)
        confirmPassword = passwordField(StringRes2.user_account_safe_set_new_pwd)
        root.addView(oldPassword)
        root.addView(newPassword)
        root.addView(confirmPassword)
        root.addView(Button(this).apply {
            setText(StringRes2.set_new_pwd_btn_submit)
            setOnClickListener { submit() }
        })
        setContentView(root)
    }

    /**
     * Each field masks its text as a password, and its hint serves as its only label.
     */
    private fun passwordField(hintRes: Int): EditText = EditText(this).apply {
        setHint(hintRes)
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    private fun submit() {
        // Neither entry is trimmed, so spaces count as part of a password.
        val old = oldPassword.text.toString()
        val new = newPassword.text.toString()
        // The checks run in order and stop at the first failure: empty old, empty new, then a
        // mismatch. For example, old "a", new "b" and confirm "c" show only the mismatch prompt
        // and send nothing.
        if (old.isEmpty()) {
            toast(StringRes2.user_account_safe_please_input_old_pwd)
            return
        }
        if (new.isEmpty()) {
            toast(StringRes2.user_account_safe_please_set_new_pwd)
            return
        }
        // An empty confirm field with a filled new field also fails here as a mismatch.
        if (new != confirmPassword.text.toString()) {
            toast(StringRes2.set_new_pwd_check_incompatible)
            return
        }
        showProgressDialog()
        lifecycleScope.launch {
            var error: BusinessException? = null
            withContext(Dispatchers.IO) {
                try {
                    // Both entries pass through StringUtils.getAccountPasswd before the call, and
                    // the 30 * 1000 argument is passed as it stands.
                    AppManager2.getSassProvider().setDeviceMaintenance(
                        StringUtils.getAccountPasswd(old), StringUtils.getAccountPasswd(new), 30 * 1000
                    )
                } catch (e: BusinessException) {
                    // Only a BusinessException is kept. It is shown through UniBusinessErrorTip,
                    // and the fields keep their text.
                    error = e
                }
            }
            // The dialog is dismissed on the main thread after the IO work, whether or not it
            // failed.
            dismissProgressDialog()
            val e = error
            if (e == null) {
                // Success shows a confirmation toast, then sets RESULT_OK and closes the page.
                toast(StringRes2.user_account_safe_modify_password_success)
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                toast(UniBusinessErrorTip.getErrorTip(e, this@UpdatePasswordActivity))
            }
        }
    }
}
