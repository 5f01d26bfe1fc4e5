/*
 * Lets the user give the device under the "device" extra a new password: a new-password field, a
 * confirm field and a submit button. ModifyDevicePwdViewModel checks the two entries and sends the
 * change; its tips are shown as toasts and its loading state as the progress dialog. When the change
 * succeeds the screen finishes with RESULT_OK, so the opener (request code 159) goes on.
 */
package com.mm.android.deviceaddphone.p_tcm

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.mm.android.deviceaddbase.viewmodel.ModifyDevicePwdViewModel
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.ralrevel.add_device.StringResourceIds as StringRes2

class ModifyDevicePwdActivity : BaseActivity() {

    private val viewModel: ModifyDevicePwdViewModel by lazy {
        ViewModelProvider(this)[ModifyDevicePwdViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(StringRes2.set_new_pwd_title)
        val device = intent.getSerializableExtra("device") as DeviceEntity?
        val newPassword = passwordField(StringRes2.set_new_pwd_placeholder)
        val confirmPassword = passwordField(StringRes2.device_add_input_confirm_pwd)
        val submit = Button(this)
        submit.setText(StringRes2.set_new_pwd_btn_submit)
        submit.setOnClickListener {
            viewModel.modifyPassword(this, device, newPassword.text.toString(), confirmPassword.text.toString()) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        val content = LinearLayout(this)
        content.orientation = LinearLayout.VERTICAL
        content.addView(newPassword)
        content.addView(confirmPassword)
        content.addView(submit)
        setContentView(content)
        viewModel.toastTip.observe(this) { tip -> showToast(tip) }
        viewModel.showLoading.observe(this) { loading ->
            if (loading) showProgressDialog() else dismissProgressDialog()
        }
    }

    private fun passwordField(hint: Int): EditText {
        val field = EditText(this)
        field.setHint(hint)
        field.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        field.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return field
    }
}
