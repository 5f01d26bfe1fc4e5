/*
 * Asks whether to export device data with or without a password, and reports the choice through
 * one callback: an empty string for a plain save, or the typed password for an encrypted save. The
 * password field takes letters and digits up to 32 characters. A text watcher enables the encrypt
 * button only once the field holds at least 8 characters. Pressing encrypt then runs
 * StringHelper.checkDevPwd, and a rejected password turns the tip red instead of closing the
 * dialog. If no callback is set before a button is pressed, the dialog still closes but the choice
 * reaches no one.
 */
package com.mm.android.devicemodule.devicemanager_phone.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mm.android.qrscan.ColorRes
import com.mm.android.devicemodule.databinding.DialogDeviceExportBinding
import com.mm.android.mobilecommon.base.BaseDialogFragment
import com.mm.android.mobilecommon.utils.StringHelper
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.utils.WordInputFilter

class DeviceExportDialog : BaseDialogFragment(), View.OnClickListener {
    private lateinit var binding: DialogDeviceExportBinding

    /**
     * When null, the save buttons still dismiss the dialog but nobody is told. Cancel never
     * invokes this callback.
     */
    private var exportPwdCallback: ((password: String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogDeviceExportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun isPasswordValid():Boolean {
        // The same text is passed as both the password and its confirmation, so only the single
        // entry is judged.
        val pwd=binding.etPassword.text.toString()
        // 60001..60003 are the failure codes of the device password check
        return when(StringHelper.checkDevPwd(pwd,pwd)){
            60001,
            60002,
            60003 -> false
            else ->true
        }
    }

    private fun initView() {
        binding.tvCancel.setOnClickListener(this)
        binding.tvDirectlySave.setOnClickListener(this)
        binding.tvEncryptSave.setOnClickListener(this)
        // Starts disabled and half-transparent because the field starts empty.
        binding.tvEncryptSave.alpha=0.5f
        binding.tvEncryptSave.isEnabled=false
        binding.etPassword.filters = arrayOf(
            WordInputFilter("[^0-9A-Za-z]"),//密码框过滤非数字和字母的字符
            InputFilter.LengthFilter(32)
        )
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit resets the tip to its normal colour, which clears the red error left
                // by a rejected encrypt press.
                binding.tvPasswordTip.setTextColor(resources.getColor(ColorRes.color_common_all_tabbar_text_n))
                val password = binding.etPassword.text.toString()
                // A length of 8 to 32 enables encrypt, while 7 characters keeps it disabled; the
                // upper bound comes from the LengthFilter.
                if (TextUtils.isEmpty(password) || password.length < 8) {
                    binding.tvEncryptSave.alpha = 0.5f
                    binding.tvEncryptSave.isEnabled = false
                } else {
                    binding.tvEncryptSave.alpha = 1f
                    binding.tvEncryptSave.isEnabled = true
                }
            }
        })
    }

    override fun onClick(v: View?) {
        // Drops the click when UIUtils reports a rapid repeat, so one burst of taps cannot deliver
        // the callback twice.
        if (UIUtils.isFastDoubleClick()) {
            return
        }
        when (v?.id) {
            app.ids.ViewIds.tv_cancel -> {
                dismiss()
            }
            // Passing the 8-character gate does not settle validity; the checkDevPwd result
            // decides, and a rejected password keeps the dialog open for editing.
            app.ids.ViewIds.tv_encrypt_save -> {
                if (isPasswordValid()) {
                    dismiss()
                    val password = binding.etPassword.text.toString()
                    exportPwdCallback?.invoke(password)
                } else {
                    binding.tvPasswordTip.setTextColor(resources.getColor(ColorRes.color_common_btn_delete_bg_h))
                }
            }
            app.ids.ViewIds.tv_directly_save -> {
                dismiss()
                exportPwdCallback?.invoke("")
            }
        }
    }

    fun setExportPwdCallback(onExportPwdCallback: ((password: String) -> Unit)?): DeviceExportDialog {
        this.exportPwdCallback = onExportPwdCallback
        return this
    }
}
