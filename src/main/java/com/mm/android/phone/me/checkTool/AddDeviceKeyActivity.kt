/*
 * Screen where the user types two passwords to add a key for a device whose
 * DeviceRelateEncryptInfo arrives in the launch bundle. The override hooks set up the layout,
 * presenter, title, data and listeners. Text listeners on both fields keep the save state current.
 * Saving runs from either the title save button or the keyboard's Go/Done action, and passes the
 * info and both field texts to the presenter. The presenter answers through the DeviceKeyView
 * callbacks, each of which shows a toast. On success a DeviceKeyManagerEvent is posted on EventBus
 * before the screen closes.
 */
package com.mm.android.phone.me.checkTool

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import com.mm.android.direct.gdmssphone.R
import com.mm.android.direct.gdmssphone.databinding.ActivityAddDeviceKeyBinding
import com.mm.android.mobilecommon.entity.DeviceRelateEncryptInfo
import com.mm.android.mobilecommon.eventbus.event.DeviceKeyManagerEvent
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.mobilecommon.widget.ClearPasswordEditText
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.phone.me.checkTool.presenter.DeviceKeyPresenterImpl

import app.dns.DeviceKeyPresenter
import app.dns.DeviceKeyView

import org.greenrobot.eventbus.EventBus

class AddDeviceKeyActivity<T : DeviceKeyPresenter?> : BaseMvpActivity<T>(), DeviceKeyView {
    private var title: CommonTitle? = null
    private var encryptInfo: DeviceRelateEncryptInfo? = null
    /**
     * Each of these two flags is true once its field holds at least one character, and isAllowSave
     * is true only when both are.
     */
    private var isDevicePwdLegal = false
    private var isDevicePwdSafeLegal = false
    private var isAllowSave = false
    /**
     * Assigned in initLayout, so any hook that touches the views must run after it.
     */
    private lateinit var binding: ActivityAddDeviceKeyBinding

    override fun initLayout() {
        binding = ActivityAddDeviceKeyBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initPresenter() {
        // This is an unchecked cast to the type parameter. Because of erasure, a mismatch with T
        // does not fail here; it fails later, where mPresenter is used as T.
        mPresenter = DeviceKeyPresenterImpl(this, this) as T
    }

    override fun initView() {
        // title must be set before initTitle, which dereferences it with !!.
        title = findViewById<View>(R.id.title) as CommonTitle
        showSoftInputFromWindow(binding.etPwd)
        //显示密码的小眼睛
        binding.etPwdSafe.setNeedEye(true)
        binding.etPwdSafe.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        initTitle()
    }

    private fun initTitle() {
        title!!.setVisibleBottom(View.VISIBLE)
        title!!.initView(R.drawable.mobile_common_title_back, R.string.common_save, R.string.text_add_device_key)
        title!!.setVisibleBottom(View.VISIBLE)
        title!!.setTextColorRight(R.color.selector_mobile_common_title_right)
        // Save starts disabled because both fields start empty; only the text listeners turn it
        // on.
        setSaveEnabled(false)
        title!!.setOnTitleClickListener { buttonType -> onTitleClick(buttonType) }
    }

    override fun initData() {
        // The extra must hold a non-null DeviceRelateEncryptInfo, otherwise the cast throws.
        // Without the key, encryptInfo stays null and submit sends nothing.
        if (bundle != null && bundle.containsKey("DeviceRelateEncryptInfo")) {
            val serializable = bundle.getSerializable("DeviceRelateEncryptInfo")
            encryptInfo = serializable as DeviceRelateEncryptInfo
            // When sn is null or empty, the serial label keeps its layout text.
            if (StringUtils.notNullNorEmpty(encryptInfo!!.sn)) {
                binding.tvDeviceSn.text = encryptInfo!!.sn
            }
        }
    }

    override fun bindEvent() {
        binding.etPwdSafe.setOnFocusChangeEXListener { v, hasFocus -> onPasswordFocusChanged(v, hasFocus) }
        binding.etPwdSafe.setOnEditorActionListener { view, actionId, event -> onEditorAction(view, actionId, event) }
        binding.etPwd.setTextChangeListener(object : ClearPasswordEditText.ITextChangeListener {
            override fun beforeChanged(view: EditText, s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(view: EditText, s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterChanged(view: EditText, s: Editable) {
                // Only emptiness is checked here; any single character, even a space, makes this
                // field count as filled.
                isDevicePwdLegal = s.isNotEmpty()
                updateSubmitState(isDevicePwdLegal, isDevicePwdSafeLegal)
            }
        })
        binding.etPwdSafe.setTextChangeListener(object : ClearPasswordEditText.ITextChangeListener {
            override fun beforeChanged(view: EditText, s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(view: EditText, s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterChanged(view: EditText, edit: Editable) {
                isDevicePwdSafeLegal = edit.isNotEmpty()
                updateSubmitState(isDevicePwdLegal, isDevicePwdSafeLegal)
            }
        })
    }

    override fun onConnectFailed() {
        showToast(R.string.device_soft_ap_step7_confirm_error_tips1)
    }

    override fun onAccountError() {
        showToast(R.string.mobile_common_bec_common_account_error)
    }

    override fun onRelateSuccess() {
        showToast(R.string.smartconfig_config_success)
        EventBus.getDefault().post(DeviceKeyManagerEvent())
        finish()
    }

    override fun onFiveMinuteError() {
        showToast(R.string.text_5_minute_error)
    }

    override fun onDeviceAlreadyRelated() {
        showToast(R.string.text_repeat_relate_device)
    }

    private fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Go or Done submits only when both fields are filled and the input method is active.
        // Otherwise false is returned and the editor handles the action itself.
        if (isAllowSave) {
            if (actionId == EditorInfo.IME_ACTION_GO
                || actionId == EditorInfo.IME_ACTION_DONE
            ) {
                // The keyboard is hidden first, then submit runs, and returning true consumes the
                // action.
                val inputMethodManager =
                    view!!.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (inputMethodManager.isActive) {
                    inputMethodManager.hideSoftInputFromWindow(view.applicationWindowToken, 0)
                    submit()
                    return true
                }
            }
        }
        return false
    }

    private fun submit() {
        // With no encrypt info nothing is sent and no message is shown.
        if (encryptInfo != null) {
            mPresenter!!.addDeviceKey(encryptInfo, binding.etPwd.text.toString(), binding.etPwdSafe.text.toString())
        }
    }

    private fun updateSubmitState(isNameLegal: Boolean, isPwdLegal: Boolean) {
        // Every edit of either field passes both flags here, so save follows the latest pair. For
        // example, etPwd "a" with etPwdSafe "" gives false, and typing "b" into etPwdSafe then
        // gives true.
        isAllowSave = isNameLegal && isPwdLegal
        setSaveEnabled(isAllowSave)
    }

    private fun setSaveEnabled(isEnable: Boolean) {
        if (title != null) {
            // 2: right (save) button
            title!!.setTitleEnabled(isEnable, 2)
            title!!.setTitleSelected(isEnable, 2)
        }
    }

    private fun onTitleClick(buttonType: Int) {
        // 0: left (back) button, 2: right (save) button
        if (buttonType == 0) {
            finish()
        } else if (buttonType == 2) {
            submit()
        }
    }

    private fun onPasswordFocusChanged(view: View, hasFocus: Boolean) {
        // On focus the eye is shown, the field is put back in its shut state and the cursor goes
        // to the trimmed text length. On blur the eye is hidden and the input type is forced back
        // to password, so the text is masked again whatever the eye had toggled.
        if (hasFocus) {
            binding.etPwdSafe.setNeedEye(true) // 显示密码的小眼睛
            binding.etPwdSafe.setPassWordShut(true)
            binding.etPwdSafe.setRightDrawableShut()
            val trim = binding.etPwdSafe.text.toString().trim { it <= ' ' }
            binding.etPwdSafe.setSelection(trim.length)
        } else {
            binding.etPwdSafe.setNeedEye(false) // 隐藏密码的小眼睛
            binding.etPwdSafe.inputType =
                (InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)
        }
    }

}
